// Stand-in for Google Play services tasks (used by the Firebase stand-ins; Firebase cannot be had here):
// a task's failure listener.
package c.b.a.c.f;

public interface e_2 {
    void b(Exception e);
}
