// Stand-in for Firebase (not served by any registry here; its services cannot be had):
// dynamic links: getDynamicLink answers the link the activity was opened with (its intent's data),
// null without one.
package com.google.firebase.dynamiclinks;

import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseDynamicLinks {
    private static final FirebaseDynamicLinks instance = new FirebaseDynamicLinks();

    public static FirebaseDynamicLinks getInstance() {
        return instance;
    }

    public Task<PendingDynamicLinkData> getDynamicLink(Intent intent) {
        return Tasks.forResult(intent == null || intent.getData() == null ? null
                : new PendingDynamicLinkData(intent.getData()));
    }
}
