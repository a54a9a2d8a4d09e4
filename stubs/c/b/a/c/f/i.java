// Stand-in for Google Play services tasks (used by the Firebase stand-ins; Firebase cannot be had here):
// a task that has already succeeded when it is handed out, so its listeners are called at once.
// b() adds a completion listener, p() is success, l() the result, f() a success listener and d() a
// failure listener, which never hears anything.
package c.b.a.c.f;

import android.app.Activity;

public class i<T> {
    private final T result;

    private i(T result) {
        this.result = result;
    }

    public static <T> i<T> succeeded(T result) {
        return new i<>(result);
    }

    public i<T> b(d_2<T> listener) {
        listener.a(this);
        return this;
    }

    public boolean p() {
        return true;
    }

    public T l() {
        return result;
    }

    public i<T> f(Activity activity, f<T> listener) {
        listener.a(result);
        return this;
    }

    public i<T> d(Activity activity, e_2 listener) {
        return this;
    }
}
