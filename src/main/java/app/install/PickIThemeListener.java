/*
 * Dialog handler that starts a pick limited to .apk, so FilePickHandler sends the chosen file to
 * the system package installer.
 */
package app.install;

import android.content.DialogInterface;

/**
 * "Pick iTheme": picks an older iTheme APK to install.
 */
public final class PickIThemeListener implements DialogInterface.OnClickListener {
    public final SettingsFragment fragment;

    public PickIThemeListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.filePicker.pick(".apk");
    }
}
