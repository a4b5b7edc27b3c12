/*
 * Forwards a Unity ad's show outcome to the ExitCallback so the exit screen moves on to its
 * confirm dialog. The completion state is never checked, so skipped and completed shows both end
 * the flow the same way.
 */
package app.ads;

import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

/**
 * A show failure and a finished show both end the exit flow through onComplete.
 */
public class UnityExitShowListener implements IUnityAdsShowListener {
    public final ExitCallback callback;

    public UnityExitShowListener(ExitCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
        callback.onComplete();
    }

    @Override
    public void onUnityAdsShowStart(String placementId) {
    }

    @Override
    public void onUnityAdsShowClick(String placementId) {
    }

    @Override
    public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
        callback.onComplete();
    }
}
