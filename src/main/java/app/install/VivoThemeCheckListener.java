/*
 * Dialog handler that launches InstallViaAdbCoroutine on the fragment's scope with an empty
 * context and the default start. The template instance gets a null continuation because launch
 * builds the real one through create.
 */
package app.install;

import android.content.DialogInterface;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * "Theme" on vivo: activating themes for good needs the install script run through ADB or Shizuku.
 */
public final class VivoThemeCheckListener implements DialogInterface.OnClickListener {
    public final SettingsFragment fragment;

    public VivoThemeCheckListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        BuildersKt.launch(f.b_2.d(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new InstallViaAdbCoroutine(fragment, null));
    }
}
