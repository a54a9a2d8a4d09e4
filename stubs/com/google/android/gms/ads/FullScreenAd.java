// Stand-in for Google Mobile Ads (not served by any registry here; the ad service cannot be had):
// what the four full-screen ad kinds share. A load with an empty unit id fails; otherwise the ad
// loads at once. Showing logs under the ad's class name, rewards the rewarded kinds, then reports
// dismissal to the content callback.
package com.google.android.gms.ads;

import android.app.Activity;
import android.util.Log;

import java.util.function.Function;

public abstract class FullScreenAd {
    private final String unitId;
    private l callback;

    protected FullScreenAd(String unitId) {
        this.unitId = unitId;
    }

    protected static <T> void load(String unitId, LoadCallback<T> callback, Function<String, T> make) {
        if (unitId == null || unitId.isEmpty()) {
            callback.a(new m("empty ad unit id"));
        } else {
            callback.b(make.apply(unitId));
        }
    }

    public void c(l callback) {
        this.callback = callback;
    }

    protected void show(Activity activity, p rewardListener) {
        Log.i(getClass().getName(), "show " + unitId);
        if (callback != null) {
            callback.d();
        }
        if (rewardListener != null) {
            rewardListener.a(new com.google.android.gms.ads.h0.b_2());
        }
        if (callback != null) {
            callback.b();
        }
    }
}
