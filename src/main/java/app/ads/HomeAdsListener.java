/*
 * Runs when a Boolean task completes. It copies two remote-config strings into AdConfig's static
 * fields. It then starts loading two native ads and one interstitial for the given activity. Each
 * ad uses an ad unit read from stored preferences and has its own string key.
 */
package app.ads;

import android.app.Activity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.jaltenor.maker.app.lyricsmaker.MyApp;

import app.AdConfig;

public class HomeAdsListener implements OnCompleteListener<Boolean> {
    public final Activity activity;

    public HomeAdsListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<Boolean> task) {
        // The task's result is never read, so these lines run the same whether the task succeeded
        // or failed.
        AdConfig.bannerHome = MyApp.remoteConfig.getString("banner_home");
        AdConfig.squareAdsHome = MyApp.remoteConfig.getString("square_ads_home");
        AdManager.loadAdMobNative(activity, MyApp.getPrefString("native_menu"), "anMenu");
        AdManager.loadAdMobNative(activity, MyApp.getPrefString("native_popup"), "anPopup");
        AdManager.loadAdMobInterstitial(activity, MyApp.getPrefString("interstitial"), "aiCommon");
    }
}
