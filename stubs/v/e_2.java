// Stand-in for an object pool of a given size.
package v;

public final class e_2 {
    public final int maxPoolSize;

    public e_2(int maxPoolSize, int kind) {
        this.maxPoolSize = maxPoolSize;
    }
}
