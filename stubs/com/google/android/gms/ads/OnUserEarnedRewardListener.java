// Stand-in for Google Mobile Ads (not served by any registry here; the ad service cannot be had):
// the listener that hears the user earn a reward.
package com.google.android.gms.ads;

import com.google.android.gms.ads.rewarded.RewardItem;

public interface OnUserEarnedRewardListener {
    void onUserEarnedReward(RewardItem rewardItem);
}
