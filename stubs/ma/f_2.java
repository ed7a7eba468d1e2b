// Replacement for Kotlin's R8-renamed string helpers (StringsJVM).
package ma;

public class f_2 {
    // equals ignoring case; two nulls are equal.
    public static boolean q(String first, String second) {
        return first == null ? second == null : first.equalsIgnoreCase(second);
    }

    public static boolean t(String text, String prefix) {
        return text.startsWith(prefix);
    }
}
