/*
 * When c is called, reports onPlaybackEnabled if AdManager.rewardEarned is true at that moment and
 * onPlaybackDisabled otherwise, then resets the flag; h does nothing.
 */
package app.ads;

import d.a.a.n;
import d.a.a.r;

public class RewardDismissListener extends r {
    public final RewardCallback callback;

    public RewardDismissListener(RewardCallback callback) {
        this.callback = callback;
    }

    @Override
    public void h(n interstitial) {

    }

    @Override
    public void c(n interstitial) {

        if (AdManager.rewardEarned) {
            callback.onPlaybackEnabled();
        } else {
            callback.onPlaybackDisabled();

        }

        AdManager.rewardEarned = false;
    }
}
