// Stand-in for the clock's provider, with its shared instance a_2.a.
package z2;

public final class c_2 implements v9.a_2 {
    @Override
    public Object get() {
        return new z2.a_2();
    }

    public static final class a_2 {
        public static final c_2 a = new c_2();
    }
}
