// Stand-in for the Play billing library (it only talks to the Play Store app, which no machine here has):
// hears whether a purchase was consumed.
package com.android.billingclient.api;

public interface ConsumeResponseListener {
    void onConsumeResponse(BillingResult result, String purchaseToken);
}
