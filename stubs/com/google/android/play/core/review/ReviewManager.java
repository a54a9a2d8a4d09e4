// Stand-in for Play in-app review (it only talks to the Play Store app, which no machine here has):
// asking for a review flow and launching it log under its class's name and succeed at once.
package com.google.android.play.core.review;

import android.app.Activity;
import android.util.Log;

public class ReviewManager {
    public ReviewTask<ReviewInfo> requestReviewFlow() {
        Log.i("ReviewManager", "requestReviewFlow");
        return new ReviewTask<>(new ReviewInfo());
    }

    public ReviewTask<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
        Log.i("ReviewManager", "launchReviewFlow");
        return new ReviewTask<>(null);
    }
}
