/*
 * Ties an InMobi interstitial shown at exit to the ExitCallback. Each override runs
 * InterstitialAdEventListener's own handler first, and only the end states of a shown ad release
 * the exit flow.
 */
package app.ads;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiInterstitial;
import com.inmobi.ads.listeners.InterstitialAdEventListener;

/**
 * Dismissal and a display failure end the exit flow. A fetch failure calls onComplete nowhere in
 * this class.
 */
public class InMobiExitInterstitialListener extends InterstitialAdEventListener {

    public final ExitCallback callback;

    public InMobiExitInterstitialListener(ExitCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onAdDismissed(InMobiInterstitial inMobiInterstitial) {
        super.onAdDismissed(inMobiInterstitial);

        // super runs before onComplete, so the base listener handles the dismissal before the exit
        // screen opens its confirm dialog.
        callback.onComplete();
    }

    @Override
    public void onAdDisplayFailed(InMobiInterstitial inMobiInterstitial) {
        super.onAdDisplayFailed(inMobiInterstitial);

        callback.onComplete();
    }

    @Override
    public void onAdDisplayed(InMobiInterstitial inMobiInterstitial) {
        super.onAdDisplayed(inMobiInterstitial);
    }

    @Override
    public void onAdFetchFailed(InMobiInterstitial inMobiInterstitial, InMobiAdRequestStatus inMobiAdRequestStatus) {
        super.onAdFetchFailed(inMobiInterstitial, inMobiAdRequestStatus);
    }

    /**
     * Both onAdDisplayed overloads only forward, so a displayed ad keeps the exit flow waiting
     * until it is dismissed or fails to display.
     */
    @Override
    public void onAdDisplayed(InMobiInterstitial inMobiInterstitial, AdMetaInfo adMetaInfo) {
        super.onAdDisplayed(inMobiInterstitial, adMetaInfo);
    }
}
