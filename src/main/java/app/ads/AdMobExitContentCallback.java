/*
 * Ends the exit flow once the exit interstitial is gone: dismissal and a failure to show both lead
 * to a single onComplete, so the exit proceeds whether or not the ad appeared.
 */
package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * The exit screen's AdMob interstitial: the exit flow ends through onComplete when the ad is
 * dismissed or fails to show.
 */
public class AdMobExitContentCallback extends FullScreenContentCallback {
    public final ExitCallback callback;

    public AdMobExitContentCallback(ExitCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        callback.onComplete();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        callback.onComplete();
    }
}
