// Stand-in for InMobi's InMobiNative (not served): no network traffic. A load makes it ready and
// reports loaded on the main looper; the ad carries plain values (no icon URL, a plain primary
// view) and a click opens nothing.
package com.inmobi.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.inmobi.ads.listeners.NativeAdEventListener;
import com.inmobi.ads.listeners.VideoEventListener;

public class InMobiNative {
    private final long placementId;
    private final NativeAdEventListener listener;
    private VideoEventListener videoEventListener;
    private boolean ready;

    public InMobiNative(Context context, long placementId, NativeAdEventListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public void setVideoEventListener(VideoEventListener listener) {
        this.videoEventListener = listener;
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> {
            ready = true;
            if (listener != null) listener.onAdLoadSucceeded(this, new AdMetaInfo());
        });
    }

    public boolean isReady() {
        return ready;
    }

    public String getAdIconUrl() {
        return null;
    }

    public String getAdTitle() {
        // Fixed texts and a fixed rating here, not the ad's own content as InMobi gives.
        return "Sample ad";
    }

    public String getAdDescription() {
        return "Sample ad body";
    }

    public String getAdCtaText() {
        return "Open";
    }

    public float getAdRating() {
        return 4.0f;
    }

    public View getPrimaryViewOfWidth(Context context, View convertView, ViewGroup parent, int width) {
        // An empty View with no set size; the width argument is ignored.
        return new View(context);
    }

    public void reportAdClickAndOpenLandingPage() {
    }
}
