// Stand-in for Google Mobile Ads (not served by any registry here; the ad service cannot be had):
// the interstitial's load callback.
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.AdLoadCallback;

public abstract class InterstitialAdLoadCallback extends AdLoadCallback<InterstitialAd> {
}
