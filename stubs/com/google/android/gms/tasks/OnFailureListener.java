// Stand-in for Google Play services tasks (used by the Firebase and review stand-ins; neither can be
// had here): a task's failure listener.
package com.google.android.gms.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}
