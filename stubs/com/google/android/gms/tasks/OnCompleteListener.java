// Stand-in for Google Play services tasks (used by the Firebase and review stand-ins; neither can be
// had here): a task's completion listener.
package com.google.android.gms.tasks;

public interface OnCompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}
