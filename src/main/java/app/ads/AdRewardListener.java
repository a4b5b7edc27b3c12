/*
 * Sets AdManager.rewardEarned to true when reward.d is true; otherwise the flag is left unchanged.
 */
package app.ads;

import d.a.a.s;
import d.a.a.t;

public class AdRewardListener implements t {
    @Override
    public void a(s reward) {
        if (reward.d) {
            AdManager.rewardEarned = true;
        }
    }
}
