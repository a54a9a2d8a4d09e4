// Stand-in for Google Play services tasks (used by the Firebase and review stand-ins; neither can be
// had here): a task's success listener.
package com.google.android.gms.tasks;

public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}
