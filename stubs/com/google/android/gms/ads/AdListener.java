// Stand-in for AdMob's AdListener (not served): banner and ad loader events, all no-ops by default.
package com.google.android.gms.ads;

/**
 * Lacks the library's click, open, close and impression events.
 */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
