// Stand-in for Google Play services tasks (used by the Firebase and review stand-ins; neither can be
// had here): makes a task that has already succeeded.
package com.google.android.gms.tasks;

public class Tasks {
    public static <TResult> Task<TResult> forResult(TResult result) {
        return new Task<>(result);
    }
}
