// Stand-in for the Play billing library (it only talks to the Play Store app, which no machine here has):
// a purchase and its token.
package com.android.billingclient.api;

public class Purchase {
    private final String token;

    Purchase(String token) {
        this.token = token;
    }

    public String getPurchaseToken() {
        return token;
    }
}
