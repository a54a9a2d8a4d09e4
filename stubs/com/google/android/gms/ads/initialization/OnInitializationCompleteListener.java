// Stand-in for Google Mobile Ads (not served by any registry here; the ad service cannot be had):
// the listener that hears initialisation end.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus initializationStatus);
}
