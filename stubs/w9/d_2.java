// Replacement for Kotlin's R8-renamed SynchronizedLazyImpl: a value built once, on first use.
package w9;

import kotlin.Lazy;
import kotlin.LazyKt;

public class d_2<T> {
    public final Lazy<Object> lazy;

    public d_2(fa.a_2 initializer) {
        this.lazy = LazyKt.lazy(initializer);
    }

    @SuppressWarnings("unchecked")
    public T a() {
        return (T) lazy.getValue();
    }
}
