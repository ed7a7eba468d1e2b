/*
 * Gives callers a single continuation type. of returns an existing SuspendContinuation as it is,
 * and wraps anything else in a delegate that forwards getContext and resumeWith.
 */
package coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public interface SuspendContinuation<T> extends Continuation<T> {

   /**
    * Continuations from kotlinx or from Kotlin's own state machines are not SuspendContinuations, so
    * they are wrapped in one that hands the context and the result straight to them.
    */
   static <T> SuspendContinuation<T> of(Continuation<T> continuation) {
      if (continuation instanceof SuspendContinuation) {
         // Returning the same object means wrapping never nests, however often of is called on one
         // continuation.
         return (SuspendContinuation<T>) continuation;
      }
      return new SuspendContinuation<T>() {
         @Override
         public CoroutineContext getContext() {
            return continuation.getContext();
         }

         @Override
         public void resumeWith(Object result) {
            continuation.resumeWith(result);
         }
      };
   }
}
