// Stand-in for Google Mobile Ads (not served by any registry here; the ad service cannot be had):
// what the four full-screen ad kinds share. A load with an empty unit id fails; otherwise the ad
// loads at once. Showing logs under the ad's class name, rewards the rewarded kinds, then reports
// dismissal to the content callback.
package com.google.android.gms.ads;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.rewarded.RewardItem;

import java.util.function.Function;

public abstract class FullScreenAd {
    private final String unitId;
    private FullScreenContentCallback callback;

    protected FullScreenAd(String unitId) {
        this.unitId = unitId;
    }

    protected static <T> void load(String unitId, AdLoadCallback<T> callback, Function<String, T> make) {
        if (unitId == null || unitId.isEmpty()) {
            callback.onAdFailedToLoad(new LoadAdError("empty ad unit id"));
        } else {
            // Answers at once here; the real SDK loads over the network, answering later.
            callback.onAdLoaded(make.apply(unitId));
        }
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    protected void present(Activity activity, OnUserEarnedRewardListener rewardListener) {
        Log.i(getClass().getName(), "show " + unitId);
        if (callback != null) {
            callback.onAdShowedFullScreenContent();
        }
        if (rewardListener != null) {
            rewardListener.onUserEarnedReward(new RewardItem());
        }
        if (callback != null) {
            callback.onAdDismissedFullScreenContent();
        }
    }
}
