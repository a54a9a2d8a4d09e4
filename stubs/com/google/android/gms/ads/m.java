// Stand-in for Google Mobile Ads (not served by any registry here; the ad service cannot be had):
// a load error.
package com.google.android.gms.ads;

public class m extends a_2 {
    public m(String message) {
        super(message);
    }
}
