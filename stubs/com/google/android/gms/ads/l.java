// Stand-in for Google Mobile Ads (not served by any registry here; the ad service cannot be had):
// the full-screen content callback: a() clicked, b() dismissed, c() failed to show, d() shown,
// e() impression; empty bodies to override.
package com.google.android.gms.ads;

public abstract class l {
    public void a() {
    }

    public void b() {
    }

    public void c(a_2 adError) {
    }

    public void d() {
    }

    public void e() {
    }
}
