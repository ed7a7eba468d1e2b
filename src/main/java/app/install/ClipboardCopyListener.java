/*
 * Click handler that holds a fixed command string. On each tap it puts that text on the system
 * clipboard under the label "command", replacing whatever was there.
 */
package app.install;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

/**
 * Copies the ADB command to the clipboard when it is tapped.
 */
public final class ClipboardCopyListener implements View.OnClickListener {
    public final SettingsFragment fragment;
    public final String command;

    public ClipboardCopyListener(SettingsFragment fragment, String command) {
        this.fragment = fragment;
        this.command = command;
    }

    @Override
    public void onClick(View view) {
        // Z() supplies the context that the clipboard service lookup needs.
        ClipboardManager clipboard = (ClipboardManager) fragment.Z().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("command", command));
    }
}
