/*
 * Dialog handler that reads the fragment's lazy ShizukuInstaller, which creates it on first
 * access, and asks it to make Shizuku ready.
 */
package app.install;

import android.content.DialogInterface;

import app.install2.ShizukuInstaller;

/**
 * "Use Shizuku": runs the install script through the fragment's Shizuku installer.
 */
public final class ShowInstallerListener implements DialogInterface.OnClickListener {
    public final SettingsFragment fragment;

    public ShowInstallerListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ((ShizukuInstaller) fragment.lazyInstaller.getValue()).ensureShizukuReady();
    }
}
