// Stand-in for the Play billing library (it only talks to the Play Store app, which no machine here has):
// a product the store lists; a subscription has one offer.
package com.android.billingclient.api;

import java.util.Collections;
import java.util.List;

public class ProductDetails {
    private final String productId;
    private final String productType;

    ProductDetails(String productId, String productType) {
        this.productId = productId;
        this.productType = productType;
    }

    String getProductId() {
        return productId;
    }

    public String getProductType() {
        return productType;
    }

    /**
     * A fixed offer here; the library gives the store's offers.
     */
    public List<SubscriptionOfferDetails> getSubscriptionOfferDetails() {
        return "subs".equals(productType) ? Collections.singletonList(new SubscriptionOfferDetails(productId)) : null;
    }

    public static class SubscriptionOfferDetails {
        private final String offerToken;

        SubscriptionOfferDetails(String productId) {
            this.offerToken = "offer-" + productId;
        }

        public String getOfferToken() {
            return offerToken;
        }
    }
}
