// Stand-in for Play in-app review (it only talks to the Play Store app, which no machine here has):
// makes the review manager.
package com.google.android.play.core.review;

import android.content.Context;

public class ReviewManagerFactory {
    public static ReviewManager create(Context context) {
        return new ReviewManager();
    }
}
