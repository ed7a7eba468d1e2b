/*
 * Dialog handler that sends ACTION_DELETE for com.bbk.theme, so the system shows its own uninstall
 * confirmation and nothing is removed unless the user agrees there.
 */
package app.install;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * "Uninstall": asks the system to uninstall iTheme, vivo's theme store.
 */
public final class UninstallIThemeListener implements DialogInterface.OnClickListener {
    public final SettingsFragment fragment;

    public UninstallIThemeListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.startActivity(new Intent(Intent.ACTION_DELETE, Uri.parse("package:com.bbk.theme")));
    }
}
