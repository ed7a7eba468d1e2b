/*
 * Dialog handler that launches the app whose package VendorSettings.pendingPackage holds, so that
 * field must be set before this button is offered.
 */
package app.install;

import android.content.DialogInterface;

import app.font.VendorSettings;

/**
 * "Theme store": opens the theme store found on this phone.
 */
public final class GoToStoreListener implements DialogInterface.OnClickListener {
    public final SettingsFragment fragment;

    public GoToStoreListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.startActivity(fragment.Z().getPackageManager().getLaunchIntentForPackage(VendorSettings.pendingPackage));
    }
}
