// Stand-in for AppLovin MAX's MaxInterstitialAd (not served): no network traffic. A load with a
// non-empty ad unit id makes it ready and reports loaded on the main looper, otherwise a load
// failure; showAd reports displayed, then hidden.
package com.applovin.mediation.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.sdk.AppLovinSdkUtils;

public class MaxInterstitialAd {
    private final String adUnitId;
    private MaxAdListener listener;
    private boolean ready;

    public MaxInterstitialAd(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public boolean isReady() {
        return ready;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId != null && !adUnitId.isEmpty()) {
                ready = true;
                if (listener != null) listener.onAdLoaded(new MaxAd(adUnitId, new AppLovinSdkUtils.Size(0, 0)));
            } else if (listener != null) {
                listener.onAdLoadFailed(adUnitId, new MaxError(-1, "Empty ad unit id"));
            }
        });
    }

    public void showAd() {
        boolean wasReady = ready;
        ready = false;
        MaxAd ad = new MaxAd(adUnitId, new AppLovinSdkUtils.Size(0, 0));
        // No ad screen opens: displayed and hidden follow at once, while the real ad reports
        // hidden only when the user closes it.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) return;
            if (wasReady) {
                listener.onAdDisplayed(ad);
                listener.onAdHidden(ad);
            } else {
                listener.onAdDisplayFailed(ad, new MaxError(-1, "Ad not ready"));
            }
        });
    }
}
