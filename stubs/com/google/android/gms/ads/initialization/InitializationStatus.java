// Stand-in for Google Mobile Ads (not served by any registry here; the ad service cannot be had):
// the initialisation status, which carries nothing here.
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
