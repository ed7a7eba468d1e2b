/*
 * A singleton that stands for "no value", returned where the coroutine code needs a result.
 */
package core;

public final class NoValue {
   public static final NoValue INSTANCE = new NoValue();
}
