/*
 * Reveals a banner's frame only after AdMob reports a loaded ad, so an empty frame never shows,
 * and hides the placeholder at the same moment.
 */
package app.ads;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;

/**
 * Listener of the AdMob 320x50 and 300x250 banners (showAdMobBanner, showAdMobBanner300x250)
 * once they sit in their frame: when the banner loads, the frame shows and the placeholder takes
 * the given visibility (INVISIBLE or GONE).
 */
public class BannerVisibilityListener extends AdListener {
    public final TextView placeholder;
    public final int placeholderVisibility;
    public final FrameLayout layout;

    public BannerVisibilityListener(TextView placeholder, int placeholderVisibility, FrameLayout layout) {
        this.placeholder = placeholder;
        this.placeholderVisibility = placeholderVisibility;
        this.layout = layout;
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        layout.setVisibility(View.VISIBLE);
        // INVISIBLE keeps the placeholder's space in the layout and GONE frees it; no other
        // callback is overridden, so a failed load leaves the frame and placeholder as they were.
        placeholder.setVisibility(placeholderVisibility);
    }
}
