/*
 * Counts down the reward dialog, refreshing its button label on each tick, and when time runs out
 * shows a rewarded interstitial for the RewardRequest behind the dialog. onFinish puts the
 * preloaded ad for the request's key into AdManager.loadedRewardedInterstitial and shows it with
 * RewardFullScreenCallback and RewardEarnedListener attached. It then asks AdManager for a
 * replacement with the same unit id and key.
 */
package app.ads;

import android.app.Activity;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.jaltenor.maker.app.lyricsmaker.R;

public class RewardCountdownTimer extends CountDownTimer {
    public final RewardDialogFragment owner;
    public final TextView label;

    public RewardCountdownTimer(RewardDialogFragment owner, long millisecond, long countdownInterval, TextView txt_btn) {
        super(millisecond, countdownInterval);
        this.owner = owner;
        this.label = txt_btn;
    }

    @Override
    public void onFinish() {
        // Dismissing rather than cancelling keeps RewardDialogFragment.onCancel from reporting
        // playback disabled before the ad runs.
        owner.getDialog().dismiss();
        RewardDialogFragment.RewardDialogListener listener = owner.listener;
        if (listener != null) {
            // The listener must be a RewardRequest; any other implementation throws
            // ClassCastException here.
            RewardRequest request = (RewardRequest) listener;

            final Activity activity = request.activity;
            RewardCallback callback = request.callback;
            final String adKey = request.adKey;

            // Only these three keys swap in a preloaded ad; for any other key, or an empty slot,
            // whatever loadedRewardedInterstitial already held is shown.
            if (adKey.equals("ariCommon")) {
                if (AdManager.commonRewardedInterstitial != null) {
                    AdManager.loadedRewardedInterstitial = AdManager.commonRewardedInterstitial;
                }
            } else if (adKey.equals("ariTemplates")) {
                if (AdManager.templatesRewardedInterstitial != null) {
                    AdManager.loadedRewardedInterstitial = AdManager.templatesRewardedInterstitial;
                }
            } else if (adKey.equals("ariRemoveTag")) {
                if (AdManager.removeTagRewardedInterstitial != null) {
                    AdManager.loadedRewardedInterstitial = AdManager.removeTagRewardedInterstitial;
                }
            }

            RewardedInterstitialAd loaded = AdManager.loadedRewardedInterstitial;
            // If no ad is loaded, nothing is shown and the callback is told playback is disabled.
            if (loaded != null) {
                loaded.setFullScreenContentCallback(new RewardFullScreenCallback(callback));
                AdManager.loadedRewardedInterstitial.show(activity, new RewardEarnedListener());
            } else {
                callback.onPlaybackDisabled();
            }

            // Load another Ad
            AdManager.loadAdMobRewardedInterstitial(request.activity, request.adUnitId, request.adKey);

            request.dialog.dismiss();
        }
    }

    @Override
    public void onTick(long millisRemaining) {
        // Rounds up to whole seconds: 4990 ms left gives 4 + 1 = 5, and 20 ms left gives 0 + 1 =
        // 1, so the label never shows 0.
        owner.secondsLeft = millisRemaining / 1000 + 1;
        label.setText(String.format(owner.getString(R.string.video_starting_in_text), owner.secondsLeft));
    }
}
