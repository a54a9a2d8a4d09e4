// Stand-in for Google Mobile Ads (not served by any registry here; the ad service cannot be had):
// what every load callback hears: a(m) the load failed, b(ad) the ad loaded.
package com.google.android.gms.ads;

public interface LoadCallback<T> {
    void a(m loadAdError);

    void b(T ad);
}
