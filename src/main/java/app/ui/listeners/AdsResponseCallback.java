/*
 * Handles the response to the splash screen's ads and config request. A successful response with a
 * body is copied onto the SplashActivity: update versions, titles and logo go on the instance, and
 * more-app data, screen flags and more-app limits go on static fields. It then saves the ad
 * config, starts the ad SDKs, reads feature flags and attaches two remote-config completion
 * listeners. Last, it either shows an update dialog or loads an interstitial. A failed call, a
 * non-success status, or any exception while processing calls openNextScreen instead.
 */
package app.ui.listeners;

import android.app.Application;

import app.ads.HomeAdsListener;
import app.ads.WelcomeAdsListener;

import com.jaltenor.maker.app.lyricsmaker.MyApp;
import com.jaltenor.maker.app.lyricsmaker.activity.SplashActivity;
import com.jaltenor.maker.app.lyricsmaker.api.model.ResponseAds;
import com.jaltenor.maker.app.lyricsmaker.utils.AppOpenManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AdsResponseCallback implements Callback<ResponseAds> {
    public final SplashActivity activity;
    public AdsResponseCallback(SplashActivity a) { this.activity = a; }

    @Override
    public void onFailure(Call<ResponseAds> call, Throwable t) {
        t.printStackTrace();
        // A network or conversion failure still moves the app past the splash.
        activity.openNextScreen();
    }

    @Override
    public void onResponse(Call<ResponseAds> call, Response<ResponseAds> resp) {
        try {
            if (resp.isSuccessful()) {
                if (resp.body() != null) {
                    // No null checks guard getData() or getApp(); a null there throws inside the
                    // try, and the catch below opens the next screen.
                    ResponseAds.Data data = resp.body().getData();
                    // Missing update values default to 0.0 and are compared with
                    // activity.current_version below.
                    if (data.getApp().getSoftUpdate() != null) {
                        // parseDouble accepts text such as "2.5" and throws NumberFormatException
                        // for non-numeric text, which the outer catch also turns into
                        // openNextScreen.
                        activity.soft_update_version = Double.parseDouble(data.getApp().getSoftUpdate());
                    } else {
                        activity.soft_update_version = 0.0;
                    }
                    if (data.getApp().getForceUpdate() != null) {
                        activity.force_update_version = Double.parseDouble(data.getApp().getForceUpdate());
                    } else {
                        activity.force_update_version = 0.0;
                    }
                    if (data.getApp().getSpecialUpdate() != null) {
                        activity.special_update_version = Double.parseDouble(data.getApp().getSpecialUpdate());
                    } else {
                        activity.special_update_version = 0.0;
                    }
                    // parse titles & logos
                    activity.update_title = data.getApp().getName();
                    activity.icon_name = data.getApp().getLogo();
                    activity.force_title = data.getApp().getForceTitle();
                    activity.soft_title = data.getApp().getSoftTitle();
                    activity.special_title = data.getApp().getSpecialTitle();
                    SplashActivity.moreAppsList = data.getApp().getMoreApp();

                    // store screen list and more-app limits
                    SplashActivity.featureFlagList = data.getScreenArray();
                    // A null limit is stored as 0.
                    SplashActivity.welcomeMoreAppMax = (data.getApp().getWelcomeMoreAppMax() != null)
                            ? data.getApp().getWelcomeMoreAppMax().intValue()
                            : 0;
                    SplashActivity.moreAppListMax = (data.getApp().getMoreAppListMax() != null)
                            ? data.getApp().getMoreAppListMax().intValue()
                            : 0;

                    // init ad SDKs and feature‐flags
                    SplashActivity.saveAdConfig(data);
                    SplashActivity.initAdSdks(activity);
                    activity.readFeatureFlags();
                    // The activity-scoped overload removes each listener when the activity stops,
                    // so neither listener runs after the splash leaves the foreground.
                    MyApp.remoteConfig.a().addOnCompleteListener(activity, new HomeAdsListener(activity));
                    MyApp.remoteConfig.a().addOnCompleteListener(activity, new WelcomeAdsListener(activity));

                    // app open ad manager
                    AppOpenManager openAdMgr = new AppOpenManager((Application)activity.getApplicationContext());

                    // determine update requirement
                    if (activity.special_update_version == activity.current_version) {
                        activity.showUpdateDialog(activity.special_title, "force");
                    } else if (activity.force_update_version > activity.current_version) {
                        activity.showUpdateDialog(activity.force_title, "force");
                    } else if (activity.soft_update_version > activity.current_version) {
                        activity.showUpdateDialog(activity.soft_title, "soft");
                    } else if (activity.soft_update_version == activity.current_version) {
                        activity.loadAdMobInterstitial();
                    } else {
                        activity.loadAdMobInterstitial();
                    }
                }
            } else {
                activity.openNextScreen();
            }
        } catch (Exception e) {
            e.printStackTrace();
            activity.openNextScreen();
        }
    }
}
