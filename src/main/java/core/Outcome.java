/*
 * value is an untyped Object so that one field can hold either a success value or a failure.
 */
package core;

/**
 * A boxed result: value is the success value itself, or the failure that ResultHelpers.failure made.
 */
public final class Outcome<T> {
   public final Object value;

   public Outcome(Object value) {
      this.value = value;
   }
}
