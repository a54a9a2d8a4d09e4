// Stand-in for Google Play services tasks (used by the Firebase stand-ins; Firebase cannot be had here):
// a task's success listener.
package c.b.a.c.f;

public interface f<T> {
    void a(T result);
}
