// Stand-in for the response info in the binder interface o00.
package i3;

public interface b2_2 {
}
