/*
 * Reports install attribution and in-app events to the AppsFlyer SDK and returns the AppsFlyer UID
 * to the script side. initAppsFlyer reads the dev key from activity metadata, then initializes and
 * starts the SDK. Each log method builds a fresh parameter map and sends one named event through
 * the application context. logEventByType maps the script's event names onto three fixed events.
 */
package app.bridge;

import android.content.Context;

import com.appsflyer.AFInAppEventParameterName;
import com.appsflyer.AFInAppEventType;
import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;
import com.appsflyer.AppsFlyerProperties;

import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.javascript.ManageAcation;

/**
 * Static bridge between the script side and AppsFlyer. Every method except initAppsFlyer and
 * initAndStart reads AppHelper.activity, so that field must be set before any of them runs.
 */
public class AppsFlyerHelper {
    private static String appsFlyerKey = "";

    public static void initAppsFlyer(Context context) {
        // The key comes from the activity metadata entry "afkey". initAndStart must run after this
        // assignment because it passes appsFlyerKey to the SDK's init call.
        appsFlyerKey = ManageAcation.getInstance().getMetaActivity("afkey");
        initAndStart(context);
    }

    /**
     * Replies under cbid with the UID and true. When the SDK returns no UID it replies with the
     * literal string "null" and false, so each call gets one callback either way.
     */
    public static void sendAppsFlyerUid(final String cbid) {
        String uid = AppsFlyerLib.getInstance().getAppsFlyerUID(AppHelper.activity);
        if (uid != null) {
            JsBridge.sendCallback(cbid, uid, true);
        } else {
            JsBridge.sendCallback(cbid, "null", false);
        }
    }

    public static void logLogin() {
        Map<String, Object> eventValues = new HashMap<String, Object>();
        eventValues.put("af_long", 1);
        AppsFlyerLib.getInstance().logEvent(AppHelper.activity.getApplicationContext(),
                "af_login", eventValues);
    }

    public static void logRegistration() {
        Map<String, Object> eventValues = new HashMap<String, Object>();
        eventValues.put(
                AFInAppEventParameterName.REGSITRATION_METHOD, 1);
        AppsFlyerLib.getInstance().logEvent(AppHelper.activity.getApplicationContext(),
                "af_complete_registration", eventValues);
    }

    /**
     * Sends the caller's event name with the revenue as an integer and the currency fixed to
     * "THB". For example, ("af_purchase", 99) reports 99 THB.
     */
    public static void logRevenueEvent(String event, int revenue) {
        // Revenue
        Map<String, Object> eventValues = new HashMap<String, Object>();
        eventValues.put(
                AFInAppEventParameterName.REVENUE, revenue);

        eventValues.put(AFInAppEventParameterName.CURRENCY, "THB");
        AppsFlyerLib.getInstance().logEvent(AppHelper.activity.getApplicationContext(),
                event, eventValues);

    }

    public static void logUpdate() {
        Map<String, Object> eventValues = new HashMap<String, Object>();
        eventValues.put(
                AFInAppEventParameterName.CONTENT_ID, 1);
        AppsFlyerLib.getInstance().logEvent(AppHelper.activity.getApplicationContext(),
                "af_update", eventValues);
    }

    /**
     * Types other than the three listed are ignored. A null type throws NullPointerException from
     * the string switch, and this method does not catch it.
     */
    public static void logEventByType(String type) {
        switch (type) {
            case "Register":
                logRegistration();
                break;
            case "Login":
                logLogin();
                break;
            case "Update":
                logUpdate();
                break;
            default:
                break;
        }
    }

    /**
     * productId fills both the price and revenue parameters, unit becomes the content id,
     * productName the content type and pricing the currency code, with quantity fixed at 1. For
     * example, (120, "Gems", "gem_pack", "USD") reports price and revenue 120 in USD.
     */
    public static void logCheckout(int productId, String productName, String unit, String pricing) {
        // Revenue
        Map<String, Object> eventValues = new HashMap<String, Object>();
        eventValues.put(
                AFInAppEventParameterName.PRICE, productId);
        eventValues.put(
                AFInAppEventParameterName.REVENUE, productId);
        eventValues.put(
                AFInAppEventParameterName.CONTENT_ID, unit);
        eventValues.put(
                AFInAppEventParameterName.CONTENT_TYPE, productName);
        eventValues.put(AFInAppEventParameterName.CURRENCY, pricing);
        eventValues.put(
                AFInAppEventParameterName.QUANTITY, 1);
        AppsFlyerLib.getInstance().logEvent(AppHelper.activity.getApplicationContext(),
                AFInAppEventType.INITIATED_CHECKOUT, eventValues);
    }

    /**
     * Uses the same mapping as logCheckout, without price or quantity, and sends it as the
     * standard purchase event.
     */
    public static void logPurchase(int productId, String productName, String unit, String pricing) {
        // Revenue
        Map<String, Object> eventValues = new HashMap<String, Object>();

        // Event with revenue parameter;
        eventValues.put(
                AFInAppEventParameterName.REVENUE, productId);
        eventValues.put(
                AFInAppEventParameterName.CONTENT_TYPE, productName);
        eventValues.put(
                AFInAppEventParameterName.CONTENT_ID, unit);
        eventValues.put(AFInAppEventParameterName.CURRENCY, pricing);
        AppsFlyerLib.getInstance().logEvent(AppHelper.activity.getApplicationContext(),
                AFInAppEventType.PURCHASE, eventValues);
    }

    /**
     * The customer user id is set only when AppsFlyerProperties holds no "AppUserId" string. Once
     * that property has a value, later calls leave the SDK's id unchanged and ignore the argument.
     */
    public static void setUserId(String userId) {
        String storedAppsFlyerId = AppsFlyerProperties.getInstance().getString(
                "AppUserId");
        if (storedAppsFlyerId == null) {
            AppsFlyerLib.getInstance().setCustomerUserId(userId);
        }
    }

    /**
     * init registers appsFlyerKey and the listener against the application context before start
     * begins the session with the context passed in.
     */
    private static void initAndStart(Context context) {


        // The callbacks receive conversion and attribution data but act on none of it, so that
        // data never reaches the script side.
        final AppsFlyerConversionListener conversionListener = new AppsFlyerConversionListener() {


            @Override
            public void onConversionDataSuccess(Map<String, Object> data) {
                for (String attrName : data.keySet()) ;
            }

            @Override
            public void onConversionDataFail(String errorMessage) {
            }


            @Override
            public void onAppOpenAttribution(Map<String, String> attributionData) {
                for (String attrName : attributionData.keySet()) ;
            }

            @Override
            public void onAttributionFailure(String errorMessage) {
            }
        };
        AppsFlyerLib.getInstance().init(appsFlyerKey, conversionListener, context.getApplicationContext());
        AppsFlyerLib.getInstance().start(context);
    }
}
