// Stand-in for Google Mobile Ads (not served by any registry here; the ad service cannot be had):
// an app open ad; a_3 is its load callback.
package com.google.android.gms.ads.z;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;
import com.google.android.gms.ads.LoadCallback;

public class a_2 extends FullScreenAd {
    a_2(String unitId) {
        super(unitId);
    }

    public static void b(Context context, String unitId, AdRequest request, int orientation, a_3 callback) {
        load(unitId, callback, a_2::new);
    }

    public void d(Activity activity) {
        show(activity, null);
    }

    public interface a_3 extends LoadCallback<a_2> {
    }
}
