/*
 * Raises AdManager.rewardEarned when AdMob grants the reward; RewardFullScreenCallback reads and
 * clears the flag on dismissal.
 */
package app.ads;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

public class RewardEarnedListener implements OnUserEarnedRewardListener {
    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        AdManager.rewardEarned = true;
    }
}
