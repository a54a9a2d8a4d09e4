// Stand-in for Google Mobile Ads (not served by any registry here; the ad service cannot be had):
// a load error.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(String message) {
        super(message);
    }
}
