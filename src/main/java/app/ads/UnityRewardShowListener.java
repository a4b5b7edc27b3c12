/*
 * Reports a Unity rewarded ad to a RewardCallback, calling onPlaybackEnabled only when the show
 * completes in the COMPLETED state; it neither reads nor writes AdManager.rewardEarned.
 */
package app.ads;

import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

public class UnityRewardShowListener implements IUnityAdsShowListener {
    /**
     * Fixed at construction; onUnityAdsShowComplete is the only method here that calls it.
     */
    public final RewardCallback callback;

    public UnityRewardShowListener(RewardCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
    }

    @Override
    public void onUnityAdsShowStart(String placementId) {
    }

    @Override
    public void onUnityAdsShowClick(String placementId) {
    }

    @Override
    public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
        if (state == UnityAds.UnityAdsShowCompletionState.COMPLETED) {
            callback.onPlaybackEnabled();
        }
    }
}
