/*
 * Watches every activity through the application's lifecycle callbacks and counts the started ones
 * to tell when the app leaves the foreground. On the next start it shows a cached app-open ad on
 * the current activity. Loading and showing share appOpenAd and the two flags, so at most one load
 * runs and at most one ad shows.
 */
package com.jaltenor.maker.app.lyricsmaker.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.jaltenor.maker.app.lyricsmaker.MyApp;

import java.util.HashSet;
import java.util.Set;

import app.status.download.AppOpenAdCallback;

/**
 * Loads an app-open ad with the "app_open" unit id and shows it when an activity of the app comes
 * back to the front after the app went to the background. One ad shows at a time; a new one is
 * loaded after each dismissal (AppOpenAdCallback).
 */
public class AppOpenManager implements Application.ActivityLifecycleCallbacks {
    /**
     * Static, and set to true only in this class; until something clears it, showAdIfAvailable
     * shows nothing.
     */
    public static boolean isShowingAd = false;

    public AppOpenAd appOpenAd;
    public final Application application;
    public Activity currentActivity;
    public boolean isLoadingAd;
    public boolean inBackground;
    /**
     * A set rather than a counter, so a repeated start of the same activity is counted once.
     */
    public final Set<Activity> startedActivities = new HashSet<>();

    public AppOpenManager(Application application) {
        this.application = application;
        // Registered before the first load, so every activity started from now on is seen.
        application.registerActivityLifecycleCallbacks(this);
        loadAd();
    }

    public void loadAd() {
        // Skips when a load is already running or an ad is already held, so repeated returns to
        // the front never stack requests.
        if (isLoadingAd || appOpenAd != null) return;
        isLoadingAd = true;
        String unitId = MyApp.getPrefString("app_open");
        AppOpenAd.load(application, unitId, new AdRequest.Builder().build(), new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(AppOpenAd ad) {
                isLoadingAd = false;
                appOpenAd = ad;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // A failure only clears the flag; appOpenAd stays null, and the next
                // showAdIfAvailable starts another load.
                isLoadingAd = false;
            }
        });
    }

    public void showAdIfAvailable() {
        if (isShowingAd || currentActivity == null) return;
        if (appOpenAd == null) {
            // Nothing shows this time; the ad loaded now can show on a later return to the front.
            loadAd();
            return;
        }
        // Set here, not only when the ad reports shown, so a second return to the front before
        // that report cannot show it again.
        isShowingAd = true;
        appOpenAd.setFullScreenContentCallback(new AppOpenAdCallback(this));
        appOpenAd.show(currentActivity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedActivities.add(activity);
        currentActivity = activity;
        // inBackground starts false, so the first launch shows no ad; only a start after the app
        // went to the background does.
        if (inBackground) {
            inBackground = false;
            showAdIfAvailable();
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedActivities.remove(activity);
        // The app went to the background when no activity of it is started any more (a rotation
        // does not count).
        if (startedActivities.isEmpty() && !activity.isChangingConfigurations()) {
            inBackground = true;
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Drops the reference so that a destroyed activity is never passed to show.
        if (currentActivity == activity) currentActivity = null;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
