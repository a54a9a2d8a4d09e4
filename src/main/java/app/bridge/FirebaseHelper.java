/*
 * Fetches the Firebase Cloud Messaging token and any incoming dynamic link into static fields, and
 * logs Firebase Analytics events. init starts both asynchronous fetches and then creates the
 * analytics instance, so every log method needs init to have run first. sendPushToken or
 * sendDeepLink called before its fetch completes replies "null" with false.
 */
package app.bridge;

import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;
import com.google.firebase.messaging.FirebaseMessaging;

public class FirebaseHelper {

    public static FirebaseAnalytics analytics;
    /**
     * Set only after a successful token fetch; otherwise it stays null.
     */
    public static String pushToken;
    /**
     * Holds the link as a string. A later fetch that finds no link keeps the previous value.
     */
    public static String deepLink;

    public static void init() {
        fetchPushToken();
        fetchDeepLink();

        analytics = FirebaseAnalytics.getInstance(AppHelper.activity);
    }

    public static void logSignUp(String method) {
        Bundle bundle = new Bundle();
        bundle.putString("method", method);
        analytics.logEvent("sign_up", bundle);
    }

    /**
     * Each call logs two events: a "purchase" event through logVirtualPurchase, then
     * "earn_virtual_currency". Both carry the amount widened to a double, so a value of 5 is sent
     * as 5.0.
     */
    public static void logEarnVirtualCurrency(String currency, int value) {
        logVirtualPurchase(currency, value);
        Bundle bundle = new Bundle();
        bundle.putDouble("value", value);
        bundle.putString("virtual_currency_name", currency);
        analytics.logEvent("earn_virtual_currency", bundle);
    }

    public static void logVirtualPurchase(String currency, float value) {
        Bundle bundle = new Bundle();
        bundle.putDouble("value", value);
        bundle.putString("virtual_currency_name", currency);
        analytics.logEvent("purchase", bundle);
    }

    public static void logSpendVirtualCurrency(String currency, int value, String itemName) {
        Bundle bundle = new Bundle();
        bundle.putString("item_name", itemName);
        bundle.putDouble("value", value);
        bundle.putString("virtual_currency_name", currency);
        analytics.logEvent("spend_virtual_currency", bundle);
    }

    public static void logLogin(String method) {
        Bundle bundle = new Bundle();
        bundle.putString("method", method);
        analytics.logEvent("login", bundle);
    }

    public static void sendPushToken(final String cbid) {
        if (pushToken != null) {
            JsBridge.sendCallback(cbid, pushToken, true);
        } else {
            JsBridge.sendCallback(cbid, "null", false);
        }

    }

    public static void sendDeepLink(final String cbid) {
        if (deepLink != null) {
            JsBridge.sendCallback(cbid, deepLink, true);
        } else {
            JsBridge.sendCallback(cbid, "null", false);
        }

    }

    /**
     * A failed task returns early and leaves pushToken null. An exception from reading the result,
     * or from the lookup and toast below, is caught and dropped. By then pushToken has already
     * been assigned if getResult succeeded.
     */
    private static void fetchPushToken() {
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new OnCompleteListener<String>() {
            @Override
            public void onComplete(Task<String> task) {
                if (!task.isSuccessful()) {
                    return;
                }
                try {
                    String token = task.getResult();
                    pushToken = token;
                    // Looks up a system setting keyed by the token and shows its value
                    String lock = Settings.System.getString(AppHelper.activity.getContentResolver(), pushToken);

                    Toast.makeText(AppHelper.activity, lock, Toast.LENGTH_SHORT).show();
                } catch (Exception ex) {

                }
            }
        });
    }

    public static void fetchDeepLink() {
        FirebaseDynamicLinks.getInstance().getDynamicLink(AppHelper.activity.getIntent())
                .addOnSuccessListener(AppHelper.activity, new OnSuccessListener<PendingDynamicLinkData>() {
                    @Override
                    public void onSuccess(PendingDynamicLinkData data) {
                        // Get deep link from result (may be null if no link is found)
                        Uri deepLink = null;
                        if (data != null) {
                            deepLink = data.getLink();
                        }
                        if (deepLink != null) {
                            FirebaseHelper.deepLink = deepLink.toString();
                        }
                    }
                })
                .addOnFailureListener(AppHelper.activity, new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {

                    }
                });
    }

}
