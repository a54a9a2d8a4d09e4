// Stand-in for Google Mobile Ads (not served by any registry here; the ad service cannot be had):
// the listener that hears initialisation end.
package com.google.android.gms.ads.c0;

public interface c_2 {
    void a(b_2 initializationStatus);
}
