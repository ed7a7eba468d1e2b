/*
 * requireNotEmpty rejects null and zero-length strings with IllegalArgumentException;
 * whitespace-only strings pass.
 */
package validation;

public final class Validator {
   public static void requireNotEmpty(String value) {
      if (value == null || value.isEmpty()) {
         throw new IllegalArgumentException("String must not be empty");
      }
   }
}
