// Stand-in for the full-screen content callback: b dismissed, c failed to show, d showed.
package b3;

public abstract class j_2 {
    public abstract void b();

    public abstract void c(a_2 error);

    public abstract void d();
}
