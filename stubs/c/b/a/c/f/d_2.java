// Stand-in for Google Play services tasks (used by the Firebase stand-ins; Firebase cannot be had here):
// a task's completion listener.
package c.b.a.c.f;

public interface d_2<T> {
    void a(i<T> task);
}
