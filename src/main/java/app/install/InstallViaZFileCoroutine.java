/*
 * A suspend lambda that opens zFile with the path of the fragment's theme file. invoke uses create
 * to make a fresh copy bound to the new continuation and runs invokeSuspend once, without
 * suspending.
 */
package app.install;

import android.content.Intent;

import core.NoValue;
import coroutineimpl.SuspendBlock;
import coroutines.SuspendContinuation;
import functions.TwoArgFunction;
import support.ResultHelpers;

/**
 * Opens zFile with the install script's path, for zFile to run it.
 */
public final class InstallViaZFileCoroutine extends SuspendBlock implements TwoArgFunction {
   public final SettingsFragment fragment;

   public InstallViaZFileCoroutine(SettingsFragment fragment, SuspendContinuation<? super InstallViaZFileCoroutine> continuation) {
      super(continuation);
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((InstallViaZFileCoroutine) (Object) this.create(scope, (SuspendContinuation) continuation)).invokeSuspend(NoValue.INSTANCE);
   }

   @Override
   public final SuspendContinuation<NoValue> create(Object value, SuspendContinuation<?> continuation) {
      return (SuspendContinuation<NoValue>) (SuspendContinuation) new InstallViaZFileCoroutine(this.fragment, (SuspendContinuation) continuation);
   }

   @Override
   public final Object invokeSuspend(Object value) {
      ResultHelpers.throwIfFailure(value);
      // Gets zFile's launch intent from the package manager.
      Intent intent = this.fragment.Z().getPackageManager().getLaunchIntentForPackage("com.example.zfile");
      // themeFile is read when the coroutine runs, not when it is created, so it must be set by
      // then; its path goes as a plain string extra named path.
      this.fragment.startActivity(intent.putExtra("path", this.fragment.themeFile.getPath()));
      return NoValue.INSTANCE;
   }
}
