package app.ads;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiInterstitial;
import com.inmobi.ads.listeners.InterstitialAdEventListener;
import com.jaltenor.maker.app.lyricsmaker.activity.ExitAdHandler;

/**
 * Only dismissal ends the exit flow. Display and fetch failures call onExitAdFinished nowhere in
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

        // The callback must be an ExitAdHandler for this cast to succeed.
        ExitAdHandler handler = (ExitAdHandler) callback;
        handler.onExitAdFinished();
    }

    @Override
    public void onAdDisplayFailed(InMobiInterstitial inMobiInterstitial) {
        super.onAdDisplayFailed(inMobiInterstitial);
    }

    @Override
    public void onAdDisplayed(InMobiInterstitial inMobiInterstitial) {
        super.onAdDisplayed(inMobiInterstitial);
    }

    @Override
    public void onAdFetchFailed(InMobiInterstitial inMobiInterstitial, InMobiAdRequestStatus inMobiAdRequestStatus) {
        super.onAdFetchFailed(inMobiInterstitial, inMobiAdRequestStatus);
    }

    @Override
    public void onAdDisplayed(InMobiInterstitial inMobiInterstitial, AdMetaInfo adMetaInfo) {
        super.onAdDisplayed(inMobiInterstitial, adMetaInfo);
    }
}
