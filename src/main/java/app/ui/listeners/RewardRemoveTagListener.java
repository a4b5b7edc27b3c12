package app.ui.listeners;

import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.jaltenor.maker.app.lyricsmaker.MyApp;
import com.jaltenor.maker.app.lyricsmaker.activity.VideoEditorActivity;

/**
 * Reads the {@code reward_remove_tag} setting and loads the matching reward ad.
 *
 * <ul>
 *   <li>{@code REWARD_TAG} or anything else - load the plain rewarded ad.</li>
 *   <li>{@code REWARD_INTERSTITIAL_TAG} - load the rewarded interstitial ad.</li>
 * </ul>
 */
public class RewardRemoveTagListener implements OnCompleteListener<Boolean> {

    public final VideoEditorActivity activity;

    public RewardRemoveTagListener(VideoEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<Boolean> task) {
        VideoEditorActivity activity = this.activity;
        // This is read on completion whether the task succeeded or not. The task's Boolean result
        // is ignored.
        activity.rewardRemoveTagType = MyApp.remoteConfig.getString("reward_remove_tag");

        Log.println(Log.ASSERT, "TAG--", activity.rewardRemoveTagType);

        // REWARD_TAG and any unrecognised value take identical paths, loading the preference
        // "reward_remove_tag".
        if (activity.rewardRemoveTagType.equals("REWARD_TAG")) {
            // Plain rewarded ad pathway.
            String rewardUnit = MyApp.getPrefString("reward_remove_tag");
            VideoEditorActivity.loadRewardedAd(activity, rewardUnit);

        } else if (activity.rewardRemoveTagType.equals("REWARD_INTERSTITIAL_TAG")) {
            // Rewarded interstitial pathway. Only loads when one isn't cached.
            String ritaId = MyApp.getPrefString("reward_interstitial_remove_tag");
            // Loading is skipped for a null id or an already stored ad.
            // RewardedInterstitialLoadListener clears the field on failure, so a later completion
            // can retry.
            if (ritaId != null && VideoEditorActivity.rewardedInterstitialAd == null) {
                RewardedInterstitialAd.load(
                        activity,
                        ritaId,
                        new AdRequest.Builder().build(),
                        new RewardedInterstitialLoadListener(activity));
            }

        } else {
            // Default pathway: treat as the standard rewarded ad.
            String rewardUnit = MyApp.getPrefString("reward_remove_tag");
            VideoEditorActivity.loadRewardedAd(activity, rewardUnit);
        }
    }
}
