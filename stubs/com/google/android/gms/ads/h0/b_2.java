// Stand-in for Google Mobile Ads (not served by any registry here; the ad service cannot be had):
// a reward item: a() its type, b() its amount, fixed here as an ad unit's settings would fix them.
package com.google.android.gms.ads.h0;

public class b_2 {
    public String a() {
        return "coins";
    }

    public int b() {
        return 10;
    }
}
