// Stand-in for AppLovin MAX's MaxNativeAdLoader (not served): no network traffic. A load with a
// non-empty ad unit id renders plain values into the given view and reports it loaded (then
// revenue) on the main looper, otherwise a load failure.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.sdk.AppLovinSdkUtils;

public class MaxNativeAdLoader {
    private final String adUnitId;
    private MaxNativeAdListener nativeAdListener;
    private MaxAdRevenueListener revenueListener;

    public MaxNativeAdLoader(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        this.nativeAdListener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener listener) {
        this.revenueListener = listener;
    }

    public void loadAd(MaxNativeAdView view) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId != null && !adUnitId.isEmpty()) {
                MaxAd ad = new MaxAd(adUnitId, new AppLovinSdkUtils.Size(0, 0));
                // Fills in fixed sample texts and a gray icon instead of served ad assets.
                view.render();
                if (nativeAdListener != null) nativeAdListener.onNativeAdLoaded(view, ad);
                if (revenueListener != null) revenueListener.onAdRevenuePaid(ad);
            } else if (nativeAdListener != null) {
                nativeAdListener.onNativeAdLoadFailed(adUnitId, new MaxError(-1, "Empty ad unit id"));
            }
        });
    }
}
