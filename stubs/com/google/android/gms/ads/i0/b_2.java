// Stand-in for Google Mobile Ads (not served by any registry here; the ad service cannot be had):
// the rewarded interstitial's load callback.
package com.google.android.gms.ads.i0;

import com.google.android.gms.ads.LoadCallback;

public interface b_2 extends LoadCallback<a_2> {
}
