// Stand-in for the Play billing library (it only talks to the Play Store app, which no machine here has):
// hears the products that a query found.
package com.android.billingclient.api;

import java.util.List;

public interface ProductDetailsResponseListener {
    void onProductDetailsResponse(BillingResult result, List<ProductDetails> list);
}
