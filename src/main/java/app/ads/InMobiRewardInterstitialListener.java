/*
 * Turns an InMobi rewarded interstitial's events into a RewardCallback result through the shared
 * AdManager.rewardEarned flag. onRewardsUnlocked raises the flag while the ad is up, and
 * onAdDismissed reads it to choose between onPlaybackEnabled and onPlaybackDisabled.
 */
package app.ads;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiInterstitial;
import com.inmobi.ads.listeners.InterstitialAdEventListener;

import java.util.Map;

public class InMobiRewardInterstitialListener extends InterstitialAdEventListener {

    public final RewardCallback callback;

    public InMobiRewardInterstitialListener(RewardCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onAdDismissed(InMobiInterstitial inMobiInterstitial) {
        super.onAdDismissed(inMobiInterstitial);

        if (AdManager.rewardEarned) {
            callback.onPlaybackEnabled();
        } else {
            callback.onPlaybackDisabled();

        }

        // The flag is cleared after the callback so the next ad starts from false; for example, an
        // ad closed before any unlock reports disabled.
        AdManager.rewardEarned = false;
    }

    @Override
    public void onAdDisplayFailed(InMobiInterstitial inMobiInterstitial) {
        super.onAdDisplayFailed(inMobiInterstitial);
    }

    @Override
    public void onAdDisplayed(InMobiInterstitial inMobiInterstitial, AdMetaInfo adMetaInfo) {
        super.onAdDisplayed(inMobiInterstitial, adMetaInfo);
    }

    @Override
    public void onAdFetchFailed(InMobiInterstitial inMobiInterstitial, InMobiAdRequestStatus inMobiAdRequestStatus) {
        super.onAdFetchFailed(inMobiInterstitial, inMobiAdRequestStatus);
    }

    @Override
    public void onRewardsUnlocked(InMobiInterstitial inMobiInterstitial, Map<Object, Object> map) {
        super.onRewardsUnlocked(inMobiInterstitial, map);
        for (Object key : map.keySet()) {
            String data = "Unlocked " + map.get(key) + " " + key;
        }

        // The flag is set whatever the map holds, so an empty map still counts as earned.
        AdManager.rewardEarned = true;

    }

}
