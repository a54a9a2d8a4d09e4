// Stand-in for the AppsFlyer attribution SDK (not served by any registry here; its service cannot be had):
// init keeps the dev key and start marks the SDK started; each is logged under its class's name, and
// so is each event with its name and values. The UID is made once and kept.
package com.appsflyer;

import android.content.Context;
import android.util.Log;

import java.util.Map;
import java.util.UUID;

public class AppsFlyerLib {
    private static final AppsFlyerLib instance = new AppsFlyerLib();
    private final String uid = UUID.randomUUID().toString();
    private String devKey;
    private boolean started = false;

    public static AppsFlyerLib getInstance() {
        return instance;
    }

    /**
     * The listener is never called here; the real SDK reports conversion data to it.
     */
    public AppsFlyerLib init(String key, AppsFlyerConversionListener listener, Context context) {
        devKey = key;
        Log.i("AppsFlyerLib", "init " + key);
        return this;
    }

    public void start(Context context) {
        started = true;
        Log.i("AppsFlyerLib", "start " + devKey);
    }

    public String getAppsFlyerUID(Context context) {
        return uid;
    }

    public void logEvent(Context context, String eventName, Map<String, Object> eventValues) {
        Log.i("AppsFlyerLib", "logEvent " + eventName + " " + eventValues + (started ? "" : " (not started)"));
    }

    public void setCustomerUserId(String userId) {
        AppsFlyerProperties.getInstance().set("AppUserId", userId);
        Log.i("AppsFlyerLib", "setCustomerUserId " + userId);
    }
}
