// Stand-in for Google Mobile Ads (not served by any registry here; the ad service cannot be had):
// what every load callback hears: the load failed, or the ad loaded.
package com.google.android.gms.ads;

public abstract class AdLoadCallback<AdT> {
    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    public void onAdLoaded(AdT ad) {
    }
}
