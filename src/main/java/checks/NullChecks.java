/*
 * Static guards that throw NullPointerException on a null value and name the parameter or
 * expression in the message; areEqual is equality that accepts nulls.
 */
package checks;

import java.util.Objects;

/**
 * The null checks that Kotlin places on parameters and platform values.
 */
public final class NullChecks {
   public static void checkParameterNotNull(String name, Object value) {
      if (value == null) {
         // For name "file" the message reads: Parameter specified as non-null is null: file.
         throw new NullPointerException("Parameter specified as non-null is null: " + name);
      }
   }

   public static void checkValueNotNull(String expression, Object value) {
      if (value == null) {
         throw new NullPointerException(expression + " must not be null");
      }
   }

   public static void checkNotNull(Object value) {
      if (value == null) {
         throw new NullPointerException();
      }
   }

   /**
    * Two nulls are equal, a null and a non-null are not, and otherwise first.equals(second)
    * decides.
    */
   public static boolean areEqual(Object first, Object second) {
      return Objects.equals(first, second);
   }
}
