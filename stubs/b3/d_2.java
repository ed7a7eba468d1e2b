// Stand-in for the app-open ad load callback: b loaded, a failed to load.
package b3;

public abstract class d_2 {
    public abstract void b(d3.a_2 ad);

    public abstract void a(a_2 error);
}
