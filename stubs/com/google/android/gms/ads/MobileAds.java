// Stand-in for Google Mobile Ads (not served by any registry here; the ad service cannot be had):
// initialising logs under its class's name and answers the listener at once.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class MobileAds {
    public static void initialize(Context context, com.google.android.gms.ads.c0.c_2 listener) {
        Log.i("MobileAds", "initialize");
        listener.a(new com.google.android.gms.ads.c0.b_2());
    }
}
