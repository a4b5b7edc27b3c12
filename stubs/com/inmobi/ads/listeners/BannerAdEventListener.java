// Stand-in for InMobi's BannerAdEventListener (not served): banner events, no-ops by default.
// The banner reports through the Object forms, which hand on to the InMobiBanner forms, so a
// listener may override either.
package com.inmobi.ads.listeners;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiBanner;

import java.util.Map;

public abstract class BannerAdEventListener {
    public void onAdFetchSuccessful(Object ad, AdMetaInfo info) {
        // An ad that is not an InMobiBanner makes this cast throw ClassCastException.
        onAdFetchSuccessful((InMobiBanner) ad, info);
    }

    public void onAdFetchSuccessful(InMobiBanner ad, AdMetaInfo info) {
    }

    public void onAdFetchFailed(InMobiBanner ad, InMobiAdRequestStatus status) {
    }

    public void onAdLoadSucceeded(Object ad) {
        onAdLoadSucceeded((InMobiBanner) ad);
    }

    public void onAdLoadSucceeded(InMobiBanner ad) {
    }

    public void onAdLoadSucceeded(Object ad, AdMetaInfo info) {
        onAdLoadSucceeded((InMobiBanner) ad, info);
    }

    public void onAdLoadSucceeded(InMobiBanner ad, AdMetaInfo info) {
    }

    public void onAdLoadFailed(Object ad, InMobiAdRequestStatus status) {
        onAdLoadFailed((InMobiBanner) ad, status);
    }

    public void onAdLoadFailed(InMobiBanner ad, InMobiAdRequestStatus status) {
    }

    public void onAdDisplayed(InMobiBanner ad) {
    }

    public void onAdDismissed(InMobiBanner ad) {
    }

    public void onUserLeftApplication(InMobiBanner ad) {
    }

    public void onRewardsUnlocked(InMobiBanner ad, Map<Object, Object> rewards) {
    }
}
