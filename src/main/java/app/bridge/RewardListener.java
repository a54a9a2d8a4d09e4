/*
 * Forwards the reward amount of a shown rewarded ad to the script under its RewardRunnable's key,
 * and sends nothing when that key is null.
 */
package app.bridge;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

class RewardListener implements OnUserEarnedRewardListener {
    final RewardRunnable runnable;

    RewardListener(RewardRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        int rewardAmount = rewardItem.getAmount();
        if (runnable.key != null) {
            JsBridge.sendCallback(runnable.key, rewardAmount, false);
        }

    }
}
