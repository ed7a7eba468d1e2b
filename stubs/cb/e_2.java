// Replacement for the R8-renamed argument checks of the HTTP connection.
package cb;

public final class e_2 {
    public static void d(String value, String name) {
        if (value == null || value.isEmpty()) {
            throw new IllegalArgumentException("The " + name + " must not be empty");
        }
    }
}
