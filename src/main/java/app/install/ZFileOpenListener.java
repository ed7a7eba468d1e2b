/*
 * Dialog handler that passes zFile's package name to openPackage, using the fragment's context.
 */
package app.install;

import android.content.DialogInterface;

import utils.OpenPackageKt;

/**
 * "Install" in the zFile dialog: opens zFile's page in the app store.
 */
public final class ZFileOpenListener implements DialogInterface.OnClickListener {
    public final SettingsFragment fragment;

    public ZFileOpenListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        OpenPackageKt.openPackage(fragment.Z(), "com.example.zfile");
    }
}
