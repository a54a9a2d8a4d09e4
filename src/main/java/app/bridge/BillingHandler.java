/*
 * Connects the game to Google Play Billing for one-time purchases and to the in-app review flow. A
 * purchase goes through queryProduct, then queryProductDetails, then launchBillingFlow on the UI
 * thread. The purchases listener set in initBilling hands each purchase to processPurchase, which
 * consumes it and reports the outcome to the script function googlePlayHandler via sendEvent.
 * initBilling must run, through AppHelper.init, before any query, because it builds the
 * billingClient that the instance methods use. Review state is static and prepared by initReview
 * so that launchReview can open it later.
 */
package app.bridge;

import android.util.Base64;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import java.util.ArrayList;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxActivity;

public class BillingHandler {
    private static ReviewManager reviewManager;
    private static ReviewInfo reviewInfo;
    /**
     * These strings are passed as the first argument to googlePlayHandler.
     */
    static String failedStatus = "failed";
    static String cancelStatus = "cancel";
    /**
     * errorStatus and purchaseErrorStatus carry the same text, so script code sees Error both for
     * a failed purchase update and for a failed consume.
     */
    static String errorStatus = "Error";
    static String purchaseOkStatus = "PurchaseOk";
    static String purchaseErrorStatus = "Error";
    private BillingClient billingClient;
    private PurchasesUpdatedListener purchaseListener;

    /**
     * The callback receives "null" and false both when the review flow ran and when no review info
     * was ready.
     */
    public static void launchReview(String cb) {
        if (reviewManager != null && reviewInfo != null) {
            reviewManager.launchReviewFlow(AppHelper.activity, reviewInfo).addOnCompleteListener(task -> {
                JsBridge.sendCallback(cb, "null", false);
            });
        } else {
            JsBridge.sendCallback(cb, "null", false);
        }
    }

    public static void reset() {
    }

    /**
     * Queries the id as a one-time in-app product through the shared instance in AppHelper.
     */
    public static void queryProduct(String id) {
        AppHelper.billingHandler.queryProductDetails(id, "inapp");
    }


    /**
     * Queries a single product. A null or empty result list sends failed, checked before the
     * response code. A non-OK code sends text such as "QueryFailed,Code: 2". On success, only the
     * first product details go to launchBillingFlow.
     */
    public void queryProductDetails(String inAppProductId, String productType) {
        List<QueryProductDetailsParams.Product> products = new ArrayList<>();
        QueryProductDetailsParams.Product.Builder bulBulder = QueryProductDetailsParams.Product.newBuilder();
        bulBulder.setProductId(inAppProductId);
        bulBulder.setProductType(productType);
        products.add(bulBulder.build());

        QueryProductDetailsParams.Builder bulkQueryBulder = QueryProductDetailsParams.newBuilder();
        bulkQueryBulder.setProductList(products);
        QueryProductDetailsParams query = bulkQueryBulder.build();
        BillingHandler _this = this;
        billingClient.queryProductDetailsAsync(query, new ProductDetailsResponseListener() {
            @Override
            public void onProductDetailsResponse(BillingResult result, List<ProductDetails> list) {
                if (list == null || list.size() == 0) {
                    _this.sendStatus(failedStatus);
                } else {
                    if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        launchBillingFlow(list.get(0));
                    } else {
                        int r = result.getResponseCode();
                        _this.sendStatus("QueryFailed,Code: " + r);
                    }
                }
            }
        });
    }




    /**
     * Consumes the purchase before reporting it, which also lets the same one-time product be
     * bought again. On success, script code gets PurchaseOk with the Base64 bytes, without line
     * wrapping, of the string from purchase.a(); a non-OK consume sends Error. If the client is
     * missing or not ready, nothing is consumed and no event is sent.
     */
    void verifyPurchase(Purchase purchase) {
        String token = purchase.a();

        ConsumeResponseListener consumeResponseListener = new ConsumeResponseListener() {
            @Override
            public void onConsumeResponse(BillingResult result, String s) {
                if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    String pt = Base64.encodeToString(token.getBytes(), Base64.NO_WRAP);
                    sendEvent(purchaseOkStatus, pt);
                } else {
                    sendStatus(purchaseErrorStatus);
                }
            }
        };
        // 先 consume 然后 反馈给 cocos
        if (billingClient != null && billingClient.isReady()) {
            ConsumeParams.Builder aknparam = ConsumeParams.newBuilder();
            aknparam.setPurchaseToken(purchase.getPurchaseToken());
            ConsumeParams c = aknparam.build();
            billingClient.consumeAsync(c, consumeResponseListener);
        }

    }

    void processPurchase(Purchase purchase) {
        verifyPurchase(purchase);
    }

    /**
     * Sends a status with no payload, so googlePlayHandler is called with one argument.
     */
    void sendStatus(String s) {
        sendEvent(s, null);
    }

    /**
     * Hops to the GL thread and calls googlePlayHandler with one or two strings.
     * JsBridge.callFunction posts to the GL thread again, so the script runs on a later GL turn.
     */
    void sendEvent(String s, String s2) {
        AppHelper.activity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                if (s2 != null) {
                    JsBridge.callFunction("googlePlayHandler", s, s2);
                } else {
                    JsBridge.callFunction("googlePlayHandler", s);
                }

            }
        });
    }

    public void initBilling() {
        // OK with a list processes each purchase, and USER_CANCELED sends cancel. Every other
        // outcome, including OK with a null list, sends Error.
        purchaseListener = new PurchasesUpdatedListener() {
            @Override
            public void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {
                if (result.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
                    for (Purchase purchase : purchases) {
                        processPurchase(purchase);
                    }
                } else if (result.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
                    sendStatus(cancelStatus);
                } else {
                    sendStatus(errorStatus);
                }
            }
        };
        BillingClient.Builder ab = BillingClient.newBuilder(Cocos2dxActivity.getContext());
        ab.setListener(purchaseListener);
        // Play Billing requires pending purchases to be enabled before the builder can build a
        // client.
        ab.enablePendingPurchases();
        billingClient = ab.build();
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult result) {
                // The setup result is not acted upon.
                result.getResponseCode();
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });
        initReview();
    }

    /**
     * Requests review info ahead of time; reviewInfo stays null until the request succeeds, and
     * launchReview checks for that.
     */
    public void initReview() {
        reviewManager = ReviewManagerFactory.create(AppHelper.activity);
        reviewManager.requestReviewFlow().addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                reviewInfo = task.getResult();
            }
        });
    }

    /**
     * Builds the flow params on the UI thread. A subscription with offers uses the first offer
     * token; any other product is passed with its details only.
     */
    public void launchBillingFlow(ProductDetails details) {
        AppHelper.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ArrayList<BillingFlowParams.ProductDetailsParams> productDetailsParamsList = new ArrayList<>();
                BillingFlowParams.ProductDetailsParams.Builder apb;
                List<ProductDetails.SubscriptionOfferDetails> offer = details.getSubscriptionOfferDetails();
                if ("subs".equals(details.getProductType()) && offer != null) {
                    apb = BillingFlowParams.ProductDetailsParams.newBuilder();
                    apb.setProductDetails(details);
                    apb.setOfferToken(offer.get(0).getOfferToken());
                } else {
                    apb = BillingFlowParams.ProductDetailsParams.newBuilder();
                    apb.setProductDetails(details);
                }
                productDetailsParamsList.add(apb.build());

                BillingFlowParams.Builder baseFlow = BillingFlowParams.newBuilder();
                baseFlow.setProductDetailsParamsList(productDetailsParamsList);
                BillingFlowParams flowParams = baseFlow.build();
                billingClient.launchBillingFlow(AppHelper.activity, flowParams);
            }
        });
    }


}
