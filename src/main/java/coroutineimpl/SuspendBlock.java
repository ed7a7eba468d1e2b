/*
 * Lets kotlinx start a block through the Continuation-typed create. That final override wraps the
 * completion with SuspendContinuation.of and passes it to the abstract SuspendContinuation-typed
 * create, which each subclass supplies.
 */
package coroutineimpl;

import core.NoValue;
import coroutines.SuspendContinuation;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * A suspend block taking a receiver and a continuation, so kotlinx (launch, withContext) can start it.
 */
public abstract class SuspendBlock extends SuspendLambda implements SuspendContinuation<Object> {
   public SuspendBlock(SuspendContinuation<?> completion) {
      // Arity 2 counts the receiver and the continuation.
      super(2, (Continuation) completion);
   }

   public abstract SuspendContinuation<NoValue> create(Object value, SuspendContinuation<?> completion);

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      return (Continuation) create(value, SuspendContinuation.of(completion));
   }
}
