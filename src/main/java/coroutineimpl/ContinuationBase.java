/*
 * Adapts the app's SuspendContinuation to the Kotlin runtime's ContinuationImpl, passing the
 * completion on as a plain Continuation so that resumes reach it.
 */
package coroutineimpl;

import coroutines.SuspendContinuation;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * The continuation of a suspend function: invokeSuspend runs again each time the function is resumed.
 */
public abstract class ContinuationBase extends ContinuationImpl implements SuspendContinuation<Object> {
   public ContinuationBase(SuspendContinuation<?> completion) {
      super((Continuation) completion);
   }
}
