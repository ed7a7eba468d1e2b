// Stand-in for the object wrapper passed through binder interfaces.
package j4;

public interface a_2 {
}
