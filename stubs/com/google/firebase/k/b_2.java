// Stand-in for Firebase (not served by any registry here; its services cannot be had):
// a dynamic link's data; a() is the link.
package com.google.firebase.k;

import android.net.Uri;

public class b_2 {
    private final Uri link;

    b_2(Uri link) {
        this.link = link;
    }

    public Uri a() {
        return link;
    }
}
