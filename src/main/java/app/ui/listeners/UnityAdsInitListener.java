/*
 * Receives the Unity Ads initialization result and only logs it, at ASSERT priority under "TAG--";
 * neither outcome changes app state or navigation.
 */
package app.ui.listeners;

import android.util.Log;

import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.UnityAds;
import com.jaltenor.maker.app.lyricsmaker.activity.SplashActivity;

public class UnityAdsInitListener implements IUnityAdsInitializationListener {
    public UnityAdsInitListener(SplashActivity a) { }

    @Override
    public void onInitializationComplete() {
        Log.println(Log.ASSERT, "TAG--", "*****************************\nUnity Ads initialization complete\n*******************************");
    }

    @Override
    public void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String message) {
        // The failure log carries the SDK's error value and message text.
        Log.println(Log.ASSERT, "TAG--", "*****************************\nUnity Ads initialization failed: [" + error + "] " + message + "\n*******************************");
    }
}
