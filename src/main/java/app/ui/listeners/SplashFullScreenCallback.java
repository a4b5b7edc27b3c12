package app.ui.listeners;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.jaltenor.maker.app.lyricsmaker.activity.SplashActivity;

/**
 * Full-screen lifecycle callback for the splash screen interstitial.
 *
 * Clears the stored ad and, once the ad is dismissed, opens the next screen.
 */
public class SplashFullScreenCallback extends FullScreenContentCallback {
    public final SplashInterstitialLoadCallback owner;

    public SplashFullScreenCallback(SplashInterstitialLoadCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        SplashActivity activity = owner.activity;
        // The field is cleared before openNextScreen, so the next screen never sees the used ad.
        activity.interstitialAd = null;
        activity.openNextScreen();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // A shown interstitial cannot be shown again, so the reference is dropped as soon as it
        // appears.
        owner.activity.interstitialAd = null;
    }
}
