// Stand-in for Google Mobile Ads (not served by any registry here; the ad service cannot be had):
// the rewarded ad's load callback.
package com.google.android.gms.ads.h0;

import com.google.android.gms.ads.LoadCallback;

public interface d_2 extends LoadCallback<c_2> {
}
