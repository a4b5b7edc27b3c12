// Stand-in for AppLovin MAX's MaxRewardedAd (not served): one instance per ad unit id, no network
// traffic. A load with a non-empty ad unit id makes it ready and reports loaded on the main
// looper, otherwise a load failure; showAd reports displayed, video started and completed, the
// reward (1 "reward"), then hidden.
package com.applovin.mediation.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.sdk.AppLovinSdkUtils;

import java.util.HashMap;
import java.util.Map;

public class MaxRewardedAd {
    private static final Map<String, MaxRewardedAd> INSTANCES = new HashMap<>();

    private final String adUnitId;
    private MaxRewardedAdListener listener;
    private boolean ready;

    private MaxRewardedAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static MaxRewardedAd getInstance(String adUnitId, Context context) {
        return INSTANCES.computeIfAbsent(adUnitId, MaxRewardedAd::new);
    }

    public void setListener(MaxRewardedAdListener listener) {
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
        // Every callback runs in one go with no video, unlike the real ad, which reports them as
        // the user watches and closes it.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) return;
            if (wasReady) {
                listener.onAdDisplayed(ad);
                listener.onRewardedVideoStarted(ad);
                listener.onRewardedVideoCompleted(ad);
                // The reward is fixed at 1 here; the real SDK passes the amount and label set for
                // the ad unit.
                listener.onUserRewarded(ad, new MaxReward(1, "reward"));
                listener.onAdHidden(ad);
            } else {
                listener.onAdDisplayFailed(ad, new MaxError(-1, "Ad not ready"));
            }
        });
    }
}
