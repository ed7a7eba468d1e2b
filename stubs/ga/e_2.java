// Replacement for Kotlin's R8-renamed Intrinsics: equality and parameter checks.
package ga;

import java.util.Objects;

public class e_2 {
    public static boolean a(Object first, Object second) {
        return Objects.equals(first, second);
    }

    public static void e(String name, Object value) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }
}
