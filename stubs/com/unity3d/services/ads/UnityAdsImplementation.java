// Stand-in for Unity Ads' UnityAdsImplementation (not served): show with a non-empty placement id
// reports start, then complete (COMPLETED) on the main looper, otherwise a show failure.
package com.unity3d.services.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.UnityAdsShowOptions;

public class UnityAdsImplementation {
    private UnityAdsImplementation() {
    }

    public static void show(Activity activity, String placementId, UnityAdsShowOptions options, IUnityAdsShowListener listener) {
        if (listener == null) return;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (placementId != null && !placementId.isEmpty()) {
                listener.onUnityAdsShowStart(placementId);
                // Complete follows start at once, with no ad on screen and no click, unlike Unity
                // Ads.
                listener.onUnityAdsShowComplete(placementId, UnityAds.UnityAdsShowCompletionState.COMPLETED);
            } else {
                listener.onUnityAdsShowFailure(placementId, UnityAds.UnityAdsShowError.INVALID_ARGUMENT, "Empty placement id");
            }
        });
    }
}
