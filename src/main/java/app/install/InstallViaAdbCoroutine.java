/*
 * A suspend lambda, written in the coroutine runtime's own shape, that shows the ADB dialog.
 * launch calls invoke, which uses create to make a fresh copy bound to the new continuation and
 * runs invokeSuspend once. The body never suspends, so it returns NoValue straight away.
 */
package app.install;

import core.NoValue;
import coroutineimpl.SuspendBlock;
import coroutines.SuspendContinuation;
import functions.TwoArgFunction;
import support.ResultHelpers;

/**
 * Shows the ADB dialog, which offers the install script's command and Shizuku.
 */
public final class InstallViaAdbCoroutine extends SuspendBlock implements TwoArgFunction {
   public final SettingsFragment fragment;

   public InstallViaAdbCoroutine(SettingsFragment fragment, SuspendContinuation<? super InstallViaAdbCoroutine> continuation) {
      super(continuation);
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      // Each launch gets its own instance; the template passed to launch with a null continuation
      // serves only as a factory.
      return ((InstallViaAdbCoroutine) (Object) this.create(scope, (SuspendContinuation) continuation)).invokeSuspend(NoValue.INSTANCE);
   }

   @Override
   public final SuspendContinuation<NoValue> create(Object value, SuspendContinuation<?> continuation) {
      return (SuspendContinuation<NoValue>) (SuspendContinuation) new InstallViaAdbCoroutine(this.fragment, (SuspendContinuation) continuation);
   }

   @Override
   public final Object invokeSuspend(Object value) {
      // Rethrows when the resumed value is a failure outcome, before any UI work.
      ResultHelpers.throwIfFailure(value);
      // Started in the fragment's lifecycle scope, so this runs on the main thread.
      SettingsFragment.showAdbDialog(this.fragment);
      return NoValue.INSTANCE;
   }
}
