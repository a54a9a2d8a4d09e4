// Stand-in for Google Mobile Ads (not served by any registry here; the ad service cannot be had):
// an interstitial ad.
package com.google.android.gms.ads.d0;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;

public class a_2 extends FullScreenAd {
    a_2(String unitId) {
        super(unitId);
    }

    public static void b(Context context, String unitId, AdRequest request, b_2 callback) {
        load(unitId, callback, a_2::new);
    }

    public void e(Activity activity) {
        show(activity, null);
    }
}
