package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Reports the rewarded interstitial's result to the callback when the ad closes.
 */
public class RewardFullScreenCallback extends FullScreenContentCallback {
    public final RewardCallback callback;

    public RewardFullScreenCallback(RewardCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onAdDismissedFullScreenContent() {

        // Reset Reward Interstitial Ad
        AdManager.loadedRewardedInterstitial = null;


        // RewardEarnedListener sets rewardEarned while the ad is showing. It is cleared after the
        // report so that the next ad starts from false.
        if (AdManager.rewardEarned) {
            callback.onPlaybackEnabled();
        } else {
            callback.onPlaybackDisabled();
        }

        AdManager.rewardEarned = false;
    }

    /**
     * If the ad fails to show, the callback is told playback is disabled and rewardEarned is left
     * unchanged.
     */
    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // Called when fullscreen content failed to show.
        super.onAdFailedToShowFullScreenContent(adError);

        // Set the ad reference to null so you don't show the ad a second time.
        AdManager.loadedRewardedInterstitial = null;
        callback.onPlaybackDisabled();
    }

    @Override
    public void onAdShowedFullScreenContent() {
    }
}
