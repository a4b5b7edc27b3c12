package app.ads;

import com.jaltenor.maker.app.lyricsmaker.activity.ExitAdHandler;

import d.a.a.n;
import d.a.a.r;

/**
 * Calls onExitAdFinished from c, and h does nothing. The callback must be an ExitAdHandler.
 */
public class ExitInterstitialListener extends r {
    public final ExitCallback callback;

    public ExitInterstitialListener(ExitCallback callback) {
        this.callback = callback;
    }

    @Override
    public void h(n interstitial) {

    }

    @Override
    public void c(n interstitial) {

        ExitAdHandler handler = (ExitAdHandler) callback;
        handler.onExitAdFinished();

    }
}
