// Stand-in for Google Mobile Ads (not served by any registry here; the ad service cannot be had):
// a rewarded ad.
package com.google.android.gms.ads.h0;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;
import com.google.android.gms.ads.p;

public class c_2 extends FullScreenAd {
    c_2(String unitId) {
        super(unitId);
    }

    public static void b(Context context, String unitId, AdRequest request, d_2 callback) {
        load(unitId, callback, c_2::new);
    }

    public void d(Activity activity, p rewardListener) {
        show(activity, rewardListener);
    }
}
