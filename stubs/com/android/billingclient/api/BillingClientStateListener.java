// Stand-in for the Play billing library (it only talks to the Play Store app, which no machine here has):
// hears the connection to the store.
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult result);

    void onBillingServiceDisconnected();
}
