// Stand-in for Unity Ads' UnityAds (not served): no network traffic. Initialisation with a
// non-empty game id completes on the main looper; a load with a non-empty placement id reports
// loaded, otherwise failed; show reports start, then complete (COMPLETED).
package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.unity3d.services.ads.UnityAdsImplementation;

public class UnityAds {
    private UnityAds() {
    }

    public enum UnityAdsInitializationError {
        /**
         * Each error and state enum here has one value; Unity Ads defines more.
         */
        INVALID_ARGUMENT
    }

    public enum UnityAdsLoadError {
        INVALID_ARGUMENT
    }

    public enum UnityAdsShowError {
        INVALID_ARGUMENT
    }

    public enum UnityAdsShowCompletionState {
        COMPLETED
    }

    /**
     * The context and testMode are not used here.
     */
    public static void initialize(Context context, String gameId, boolean testMode, IUnityAdsInitializationListener listener) {
        if (listener == null) return;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (gameId != null && !gameId.isEmpty()) {
                listener.onInitializationComplete();
            } else {
                listener.onInitializationFailed(UnityAdsInitializationError.INVALID_ARGUMENT, "Empty game id");
            }
        });
    }

    public static void load(String placementId, IUnityAdsLoadListener listener) {
        if (listener == null) return;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (placementId != null && !placementId.isEmpty()) {
                listener.onUnityAdsAdLoaded(placementId);
            } else {
                listener.onUnityAdsFailedToLoad(placementId, UnityAdsLoadError.INVALID_ARGUMENT, "Empty placement id");
            }
        });
    }

    public static void show(Activity activity, String placementId, UnityAdsShowOptions options, IUnityAdsShowListener listener) {
        UnityAdsImplementation.show(activity, placementId, options, listener);
    }
}
