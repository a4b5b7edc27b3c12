/*
 * Copies the ad format choices from MyApp.remoteConfig into AdConfig's static fields once a
 * remote-config fetch completes, then starts the matching AdManager loads for the activity given
 * at construction. Each format string picks one of two loaders, and an unknown value takes the
 * fallback. Unit ids come from MyApp.getPrefString, and each load gets a fixed key.
 */
package app.ads;

import android.app.Activity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.jaltenor.maker.app.lyricsmaker.MyApp;
import com.jaltenor.maker.app.lyricsmaker.activity.SplashActivity;

import app.AdConfig;

public class AdConfigLoader implements OnCompleteListener<Boolean> {
    public final Activity activity;

    public AdConfigLoader(Activity activity) {
        this.activity = activity;
    }

    /**
     * fetchTask is never inspected, so the reads and loads also run after a failed fetch, using
     * whatever remoteConfig returns at that point.
     */
    @Override
    public void onComplete(Task<Boolean> fetchTask) {

        // getString must not return null for banner, exitBanner or rewardRemoveTag,
        // because equals is called on each of them below.
        AdConfig.banner = MyApp.remoteConfig.getString("banner");
        AdConfig.exitBanner = MyApp.remoteConfig.getString("square_ads_exit");
        AdConfig.banner300x250 = MyApp.remoteConfig.getString("square_ads");
        AdConfig.scrollBanner300x250 = MyApp.remoteConfig.getString("square_ads_scroll");

        // reward and rewardTemplates are only stored in AdConfig; of the three reward strings,
        // only rewardRemoveTag picks a load here.
        AdConfig.reward = MyApp.remoteConfig.getString("reward");
        AdConfig.rewardTemplates = MyApp.remoteConfig.getString("reward_templates");
        AdConfig.rewardRemoveTag = MyApp.remoteConfig.getString("reward_remove_tag");

        // Example: "ADMOB_NATIVE" loads the native_banner unit under key anBanner, while
        // "ADMOB_BANNER", an empty string or any other value loads the banner unit under abCommon.
        if (AdConfig.banner.equals("ADMOB_BANNER"))
            AdManager.loadAdMobBanner(activity, MyApp.getPrefString("banner"), "abCommon");
        else if (AdConfig.banner.equals("ADMOB_NATIVE"))
            AdManager.loadAdMobNative(activity, MyApp.getPrefString("native_banner"), "anBanner");
        else
            AdManager.loadAdMobBanner(activity, MyApp.getPrefString("banner"), "abCommon");

        if (AdConfig.exitBanner.equals("ADMOB_BANNER_300X250"))
            AdManager.loadAdMobBanner300x250(activity, MyApp.getPrefString("banner_300x250_exit"), "asbExit");
        else if (AdConfig.exitBanner.equals("ADMOB_NATIVE"))
            AdManager.loadAdMobNative(activity, MyApp.getPrefString("native_exit"), "asnExit");
        else
            AdManager.loadAdMobBanner300x250(activity, MyApp.getPrefString("banner_300x250_exit"), "asbExit");

        // These are loaded in addition to the exit slot above, so if exitBanner is also
        // ADMOB_NATIVE, the native_exit unit is requested twice, under asnExit and anExit.
        if (SplashActivity.isShowExit) {
            AdManager.loadAdMobNative(activity, MyApp.getPrefString("native_exit"), "anExit");
            AdManager.loadAdMobInterstitial(activity, MyApp.getPrefString("interstitial_exit"), "aiExit");
        }

        // "REWARD_INTERSTITIAL" loads the rewarded interstitial under ariRemoveTag, one of the
        // keys RewardCountdownTimer looks for; any other value loads the rewarded ad under
        // arvRemoveTag.
        if (AdConfig.rewardRemoveTag.equals("REWARD"))
            AdManager.loadAdMobReward(activity, MyApp.getPrefString("reward_remove_tag"), "arvRemoveTag");
        else if (AdConfig.rewardRemoveTag.equals("REWARD_INTERSTITIAL"))
            AdManager.loadAdMobRewardedInterstitial(activity, MyApp.getPrefString("reward_interstitial_remove_tag"), "ariRemoveTag");
        else
            AdManager.loadAdMobReward(activity, MyApp.getPrefString("reward_remove_tag"), "arvRemoveTag");
    }
}
