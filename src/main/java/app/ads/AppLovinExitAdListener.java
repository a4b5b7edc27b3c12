/*
 * Adapts AppLovin MAX ad events to an ExitCallback so the exit screen can continue whatever
 * happens to the ad.
 */
package app.ads;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

/**
 * The exit flow ends through onComplete when the ad is hidden or fails to load or display.
 */
public class AppLovinExitAdListener implements MaxAdListener {
    public final ExitCallback callback;

    public AppLovinExitAdListener(ExitCallback callback) {
        this.callback = callback;
    }

    /**
     * Load, display and click are ignored, so an ad that shows keeps the exit flow waiting until
     * it is hidden.
     */
    @Override
    public void onAdLoaded(MaxAd maxAd) {

    }

    @Override
    public void onAdDisplayed(MaxAd maxAd) {

    }

    @Override
    public void onAdHidden(MaxAd maxAd) {
        callback.onComplete();
    }

    @Override
    public void onAdClicked(MaxAd maxAd) {

    }

    @Override
    public void onAdLoadFailed(String s, MaxError maxError) {
        callback.onComplete();
    }

    @Override
    public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
        callback.onComplete();
    }
}
