/*
 * Load callback for the editor's plain rewarded ad. It keeps the loaded ad in the static
 * VideoEditorActivity.rewardedAd field, or stores null on failure, and ignores its activity
 * argument.
 */
package app.ui.listeners;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.jaltenor.maker.app.lyricsmaker.activity.VideoEditorActivity;

public class VideoEditorRewardedLoadCallback extends RewardedAdLoadCallback {
    public VideoEditorRewardedLoadCallback(VideoEditorActivity activity) {
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // Null marks that no rewarded ad is ready.
        VideoEditorActivity.rewardedAd = null;
    }

    @Override
    public void onAdLoaded(RewardedAd rewardedAd) {
        VideoEditorActivity.rewardedAd = rewardedAd;
    }
}
