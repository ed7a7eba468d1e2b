// Stand-in for the paid event listener in the binder interface o00.
package i3;

public interface u1_2 {
}
