// Replacement for Kotlin's R8-renamed ArraysKt.
package x9;

import kotlin.collections.ArraysKt;

public class a_2 {
    public static boolean m(Object[] array, Object element) {
        return ArraysKt.contains(array, element);
    }
}
