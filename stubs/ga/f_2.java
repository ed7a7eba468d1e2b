// Replacement for Kotlin's R8-renamed Lambda base class.
package ga;

public abstract class f_2 extends kotlin.jvm.internal.Lambda<Object> {
    public f_2(int arity) {
        super(arity);
    }
}
