// Stand-in for the Play billing library (it only talks to the Play Store app, which no machine here has):
// hears how a billing flow ended.
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult result, List<Purchase> purchases);
}
