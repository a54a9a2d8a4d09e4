// Stand-in for the Play billing library (it only talks to the Play Store app, which no machine here has):
// the store answers unpaid. It knows no product until a test's own call to listProduct lists one,
// and every billing flow ends USER_CANCELED unless a test's own call to setPaid made it paid; then
// the purchases listener hears OK with one purchase of a fresh token, which can be consumed once.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class BillingClient {
    private static final Map<String, String> listedProducts = new HashMap<>();
    private static boolean paid = false;

    private final PurchasesUpdatedListener listener;
    private final Set<String> unconsumedTokens = new HashSet<>();
    private boolean ready = false;

    public interface BillingResponseCode {
        int OK = 0;
        int USER_CANCELED = 1;
        int ITEM_NOT_OWNED = 8;
    }

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static void listProduct(String productId, String productType) {
        listedProducts.put(productId, productType);
    }

    public static void setPaid(boolean isPaid) {
        paid = isPaid;
    }

    /**
     * The context is ignored here. The real builder keeps it to reach the Play Store service.
     */
    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    /**
     * Answers OK at once on the calling thread and never calls onBillingServiceDisconnected. The
     * real client connects asynchronously and can report errors or disconnection.
     */
    public void startConnection(BillingClientStateListener stateListener) {
        Log.i("BillingClient", "startConnection");
        ready = true;
        stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK));
    }

    public boolean isReady() {
        return ready;
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener responseListener) {
        List<ProductDetails> found = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.getProductList()) {
            String type = listedProducts.get(product.getProductId());
            if (type != null && type.equals(product.getProductType())) {
                found.add(new ProductDetails(product.getProductId(), type));
            }
        }
        responseListener.onProductDetailsResponse(new BillingResult(BillingResponseCode.OK), found);
    }

    /**
     * Calls the purchases listener before returning, without showing any purchase screen. The real
     * client shows the Play purchase flow and reports the outcome later.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        for (BillingFlowParams.ProductDetailsParams product : params.getProductDetailsParamsList()) {
            Log.i("BillingClient", "launchBillingFlow " + product.getProductDetails().getProductId());
        }
        if (paid) {
            String token = UUID.randomUUID().toString();
            unconsumedTokens.add(token);
            List<Purchase> purchases = new ArrayList<>();
            purchases.add(new Purchase(token));
            listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.OK), purchases);
        } else {
            listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.USER_CANCELED), null);
        }
        return new BillingResult(BillingResponseCode.OK);
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener responseListener) {
        String token = params.getPurchaseToken();
        int code = unconsumedTokens.remove(token) ? BillingResponseCode.OK : BillingResponseCode.ITEM_NOT_OWNED;
        responseListener.onConsumeResponse(new BillingResult(code), token);
    }

    public static class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Does nothing in this stub. In the real library it turns on pending purchase support.
         */
        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }
}
