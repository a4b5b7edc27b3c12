// Stand-in for AppLovin MAX's MaxAd (not served): a loaded ad with plain values (no revenue).
package com.applovin.mediation;

import com.applovin.sdk.AppLovinSdkUtils;

public class MaxAd {
    private final String adUnitId;
    private final AppLovinSdkUtils.Size size;

    public MaxAd(String adUnitId, AppLovinSdkUtils.Size size) {
        this.adUnitId = adUnitId;
        this.size = size;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public AppLovinSdkUtils.Size getSize() {
        return size;
    }

    public double getRevenue() {
        return 0.0;
    }

    public String getNetworkName() {
        // Fixed here; the real MaxAd names the network that served the ad.
        return "AppLovin";
    }

    public String getPlacement() {
        return null;
    }
}
