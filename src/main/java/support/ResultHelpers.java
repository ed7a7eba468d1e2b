/*
 * Wraps Kotlin's Result internals for Java: failure boxes a Throwable and throwIfFailure throws it
 * back. normalizeName lower-cases under Locale.ROOT, so the device language never changes the
 * result.
 */
package support;

import kotlin.ResultKt;

import java.util.Locale;

public final class ResultHelpers {
   /** Rethrows the exception when value is a failure made by failure(). */
   public static void throwIfFailure(Object value) {
      ResultKt.throwOnFailure(value);
   }

   public static Object failure(Throwable exception) {
      return ResultKt.createFailure(exception);
   }

   public static String normalizeName(String name) {
      return name.trim().toLowerCase(Locale.ROOT);
   }
}
