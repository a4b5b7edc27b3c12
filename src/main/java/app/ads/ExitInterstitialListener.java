/*
 * Binds one ExitCallback, fixed at construction, to a subclass of r, so each instance serves one
 * exit flow.
 */
package app.ads;

import d.a.a.n;
import d.a.a.r;

/**
 * Calls onComplete from c, and h does nothing.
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

        callback.onComplete();

    }
}
