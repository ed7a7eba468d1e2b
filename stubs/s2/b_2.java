// Stand-in for the transport runtime's factory: get() makes its object.
package s2;

public interface b_2 {
    Object get();
}
