// Stand-in for the default lifecycle observer; g is called on start.
package androidx.lifecycle;

public interface b_2 {
    void a(l_2 owner);

    void b(l_2 owner);

    void c(l_2 owner);

    void f(l_2 owner);

    void g(l_2 owner);

    void h(l_2 owner);
}
