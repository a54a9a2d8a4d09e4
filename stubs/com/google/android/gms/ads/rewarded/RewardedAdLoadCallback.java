// Stand-in for Google Mobile Ads (not served by any registry here; the ad service cannot be had):
// the rewarded ad's load callback.
package com.google.android.gms.ads.rewarded;

import com.google.android.gms.ads.AdLoadCallback;

public abstract class RewardedAdLoadCallback extends AdLoadCallback<RewardedAd> {
}
