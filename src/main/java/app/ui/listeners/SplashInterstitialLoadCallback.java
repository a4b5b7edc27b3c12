/*
 * Load callback for the splash interstitial. On success it stores the ad on the activity, shows it
 * at once and then attaches SplashFullScreenCallback. On failure it clears the stored ad and falls
 * back to loadUnityInterstitial, using the unit id from the unity_interstitial preference.
 */
package app.ui.listeners;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.jaltenor.maker.app.lyricsmaker.MyApp;
import com.jaltenor.maker.app.lyricsmaker.activity.SplashActivity;

public class SplashInterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final SplashActivity activity;

    public SplashInterstitialLoadCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        activity.interstitialAd = null;
        activity.loadUnityInterstitial(MyApp.getPrefString("unity_interstitial"));
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        activity.interstitialAd = interstitialAd;
        interstitialAd.show(activity);
        // Reads the field set two lines up. The attached callback clears the field again and, on
        // dismissal, opens the next screen.
        activity.interstitialAd.setFullScreenContentCallback(new SplashFullScreenCallback(this));
    }
}
