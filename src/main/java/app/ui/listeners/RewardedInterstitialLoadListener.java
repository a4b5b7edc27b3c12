/*
 * Load callback for a rewarded interstitial ad. It keeps the result only in VideoEditorActivity's
 * static rewardedInterstitialAd field, which RewardRemoveTagListener checks for null before it
 * starts another load.
 */
package app.ui.listeners;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;
import com.jaltenor.maker.app.lyricsmaker.activity.VideoEditorActivity;

public class RewardedInterstitialLoadListener extends RewardedInterstitialAdLoadCallback {
    /**
     * The activity is not stored, because results go to the static field.
     */
    public RewardedInterstitialLoadListener(VideoEditorActivity activity) {
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // Clearing the field on failure lets a later load attempt run.
        VideoEditorActivity.rewardedInterstitialAd = null;
    }

    @Override
    public void onAdLoaded(RewardedInterstitialAd rewardedInterstitialAd) {
        VideoEditorActivity.rewardedInterstitialAd = rewardedInterstitialAd;
    }
}
