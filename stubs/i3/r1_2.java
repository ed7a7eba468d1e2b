// Stand-in for the metadata changed listener in the binder interface o00.
package i3;

public interface r1_2 {
}
