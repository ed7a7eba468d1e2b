/*
 * Exposes Kotlin's suspension marker as a Java constant, read once when the class loads.
 */
package coroutinestate;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class SuspendMarker {
   /** Returned by a suspend function that has suspended; it is Kotlin's own marker. */
   public static final Object COROUTINE_SUSPENDED = IntrinsicsKt.getCOROUTINE_SUSPENDED();
}
