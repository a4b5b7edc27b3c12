// Stand-in for AdMob's NativeAd (not served): plain values (headline, body, call to action, a
// plain icon drawable, media without video), no network traffic.
package com.google.android.gms.ads.nativead;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.MediaContent;

public class NativeAd {
    /**
     * A grey placeholder that is never null.
     */
    private final Image icon = new Image(new ColorDrawable(Color.GRAY));
    private final MediaContent mediaContent = new MediaContent();

    public NativeAd() {
    }

    /**
     * Fixed text here; AdMob returns the served ad's headline, which may be null.
     */
    public String getHeadline() {
        return "Sample ad";
    }

    public String getBody() {
        return "Sample ad body";
    }

    public String getCallToAction() {
        return "Open";
    }

    public Image getIcon() {
        return icon;
    }

    public MediaContent getMediaContent() {
        return mediaContent;
    }

    public static class Image {
        private final Drawable drawable;

        public Image(Drawable drawable) {
            this.drawable = drawable;
        }

        public Drawable getDrawable() {
            return drawable;
        }
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
