// Stand-in for a lifecycle owner.
package androidx.lifecycle;

public interface l_2 {
}
