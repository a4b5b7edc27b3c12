// Stand-in for InMobi's InMobiBanner (not served): plain view, no network traffic; a load reports
// loaded on the main looper.
package com.inmobi.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.inmobi.ads.listeners.BannerAdEventListener;

public class InMobiBanner extends FrameLayout {
    private final long placementId;
    private BannerAdEventListener listener;

    public InMobiBanner(Context context, long placementId) {
        super(context);
        this.placementId = placementId;
    }

    /**
     * Ignored here, while InMobi sizes the banner from these dp values.
     */
    public void setBannerSize(int widthInDp, int heightInDp) {
    }

    /**
     * Ignored here, so the banner never refreshes.
     */
    public void setEnableAutoRefresh(boolean enabled) {
    }

    public void setListener(BannerAdEventListener listener) {
        this.listener = listener;
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onAdLoadSucceeded((Object) this, new AdMetaInfo());
        });
    }
}
