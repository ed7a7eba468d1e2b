// Stand-in for the object wrapper: wraps one object, p1 unwraps it.
package j4;

public final class b_2 implements a_2 {
    public final Object wrapped;

    public b_2(Object wrapped) {
        this.wrapped = wrapped;
    }

    public static Object p1(a_2 wrapper) {
        return ((b_2) wrapper).wrapped;
    }
}
