// Stand-in for Play in-app review (it only talks to the Play Store app, which no machine here has):
// a task that has already succeeded, so a completion listener is called at once.
package com.google.android.play.core.review;

public class ReviewTask<T> {
    private final T result;

    ReviewTask(T result) {
        this.result = result;
    }

    public ReviewTask<T> addOnCompleteListener(OnCompleteListener<T> listener) {
        listener.onComplete(this);
        return this;
    }

    public boolean isSuccessful() {
        return true;
    }

    public T getResult() {
        return result;
    }

    public interface OnCompleteListener<T> {
        void onComplete(ReviewTask<T> task);
    }
}
