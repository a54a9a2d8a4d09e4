// Stand-in for Google Mobile Ads (not served by any registry here; the ad service cannot be had):
// an ad error; c() is its message.
package com.google.android.gms.ads;

public class a_2 {
    private final String message;

    public a_2(String message) {
        this.message = message;
    }

    public String c() {
        return message;
    }

    @Override
    public String toString() {
        return message;
    }
}
