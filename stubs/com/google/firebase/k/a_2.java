// Stand-in for Firebase (not served by any registry here; its services cannot be had):
// dynamic links: a() answers the link the activity was opened with (its intent's data), null
// without one.
package com.google.firebase.k;

import android.content.Intent;

import c.b.a.c.f.i;

public class a_2 {
    private static final a_2 instance = new a_2();

    public static a_2 b() {
        return instance;
    }

    public i<b_2> a(Intent intent) {
        return i.succeeded(intent == null || intent.getData() == null ? null : new b_2(intent.getData()));
    }
}
