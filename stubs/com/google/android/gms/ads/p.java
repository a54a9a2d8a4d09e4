// Stand-in for Google Mobile Ads (not served by any registry here; the ad service cannot be had):
// the listener that hears the user earn a reward.
package com.google.android.gms.ads;

public interface p {
    void a(com.google.android.gms.ads.h0.b_2 rewardItem);
}
