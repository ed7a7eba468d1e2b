package app.install;

import android.content.DialogInterface;

/**
 * "Pick iTheme": picks an older iTheme APK to install.
 */
public final class ActionListener implements DialogInterface.OnClickListener {
    public final SettingsFragment fragment;

    // The first argument picks the job; the screen has one, 0.
    public ActionListener(int job, SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.shizukuHelper.pick(".apk");
    }
}
