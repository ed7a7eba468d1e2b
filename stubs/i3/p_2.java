// Stand-in for the ads client singleton that holds the client factory.
package i3;

public final class p_2 {
    public static final p_2 f = new p_2();

    public final n_2 b = new n_2();
}
