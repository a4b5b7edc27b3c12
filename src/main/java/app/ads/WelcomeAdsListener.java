/*
 * When a Boolean task completes, reads the welcome and medium square-ad formats from remote config
 * into AdConfig. It then loads one welcome square ad whose kind depends on the welcome format. A
 * native ad is loaded for "ADMOB_NATIVE", and a 300x250 banner otherwise. Each ad unit comes from
 * stored preferences under its own key.
 */
package app.ads;

import android.app.Activity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.jaltenor.maker.app.lyricsmaker.MyApp;
import com.jaltenor.maker.app.lyricsmaker.activity.SplashActivity;

import app.AdConfig;

public class WelcomeAdsListener implements OnCompleteListener<Boolean> {
    public final Activity activity;

    public WelcomeAdsListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<Boolean> task) {
        AdConfig.squareAdsWelcome = MyApp.remoteConfig.getString("square_ads_welcome");
        AdConfig.squareAdsMedium = MyApp.remoteConfig.getString("square_ads_medium");
        // Any value other than the two named formats falls to the same 300x250 banner as the first
        // branch. So only "ADMOB_NATIVE" changes which ad loads.
        if (AdConfig.squareAdsWelcome.equals("ADMOB_BANNER_300X250")) {
            AdManager.loadAdMobBanner300x250(activity, MyApp.getPrefString("banner_300x250_welcome"), "asbWelcome");
        } else if (AdConfig.squareAdsWelcome.equals("ADMOB_NATIVE")) {
            AdManager.loadAdMobNative(activity, MyApp.getPrefString("native_welcome"), "asnWelcome");
        } else {
            AdManager.loadAdMobBanner300x250(activity, MyApp.getPrefString("banner_300x250_welcome"), "asbWelcome");
        }
        // The scrolling native ad and the interstitial load only when SplashActivity.isShowWelcome2
        // is set.
        if (SplashActivity.isShowWelcome2) {
            AdManager.loadAdMobNative(activity, MyApp.getPrefString("native_welcome_scroll"), "anWelcome");
            AdManager.loadAdMobInterstitial(activity, MyApp.getPrefString("interstitial_welcome"), "aiWelcome");
        }
    }
}
