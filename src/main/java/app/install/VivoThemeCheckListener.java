package app.install;

import android.content.DialogInterface;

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
        androidx.activity.p_2.j(f.b_2.d(fragment), null, new InstallViaAdbCoroutine(fragment, null), 3);
    }
}
