/*
 * State object for AppUpdater's suspending fetchJson call. On resume it stores the delivered
 * value, sets the sign bit of label and calls AppUpdater.fetchUpdateInfo again with itself. A
 * COROUTINE_SUSPENDED return is passed on unchanged, and any other value is wrapped in an Outcome.
 */
package app.updater;

import core.Outcome;
import coroutineimpl.ContinuationBase;
import coroutineimpl.CoroutineDebugInfo;
import coroutines.SuspendContinuation;
import coroutinestate.SuspendMarker;

@CoroutineDebugInfo(
   f = "AppUpdater.kt",
   l = {23},
   c = "com.example.freemaker.appupdater.AppUpdater",
   m = "fetchJson-IoAF18A"
)
public final class FetchJsonContinuation extends ContinuationBase {
   public Object result;
   public int label;
   public final AppUpdater updater;

   public FetchJsonContinuation(AppUpdater updater, SuspendContinuation<? super FetchJsonContinuation> continuation) {
      super((SuspendContinuation) continuation);
      this.updater = updater;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      this.result = value;
      this.label |= Integer.MIN_VALUE;
      value = AppUpdater.fetchUpdateInfo(this.updater, (SuspendContinuation) this);
      return value == SuspendMarker.COROUTINE_SUSPENDED ? value : new Outcome(value);
   }
}
