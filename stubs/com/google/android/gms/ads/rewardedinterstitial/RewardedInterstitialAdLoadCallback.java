// Stand-in for Google Mobile Ads (not served by any registry here; the ad service cannot be had):
// the rewarded interstitial's load callback.
package com.google.android.gms.ads.rewardedinterstitial;

import com.google.android.gms.ads.AdLoadCallback;

public abstract class RewardedInterstitialAdLoadCallback extends AdLoadCallback<RewardedInterstitialAd> {
}
