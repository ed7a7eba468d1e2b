// Replacement for Kotlin's R8-renamed Function0: a call without arguments, a() being invoke().
package fa;

import kotlin.jvm.functions.Function0;

public interface a_2 extends Function0<Object> {
    Object a();

    @Override
    default Object invoke() {
        return a();
    }
}
