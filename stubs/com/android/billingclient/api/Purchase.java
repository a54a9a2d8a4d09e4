// Stand-in for the Play billing library (it only talks to the Play Store app, which no machine here has):
// a purchase; getPurchaseToken() and a() both give its token.
package com.android.billingclient.api;

public class Purchase {
    private final String token;

    /**
     * Built from the token alone; the Play library's Purchase reads its token from the purchase
     * JSON.
     */
    Purchase(String token) {
        this.token = token;
    }

    public String getPurchaseToken() {
        return token;
    }

    public String a() {
        return token;
    }
}
