// Stand-in for Google Mobile Ads (not served by any registry here; the ad service cannot be had):
// a reward item, its type and amount fixed here as an ad unit's settings would fix them.
package com.google.android.gms.ads.rewarded;

public class RewardItem {
    public String getType() {
        return "coins";
    }

    public int getAmount() {
        return 10;
    }
}
