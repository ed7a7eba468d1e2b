// Stand-in for an injection provider: get() gives its object.
package v9;

public interface a_2 {
    Object get();
}
