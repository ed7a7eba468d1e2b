/*
 * Dialog button handler. It asks the fragment to activate through zFont and, only when that call
 * returns true, broadcasts to the zfont plugin so the font applies at once.
 */
package app.install;

import android.content.DialogInterface;

import app.font.FontManager;

/**
 * "Font" on vivo: activates through zFont, as the activate entry does on other phones.
 */
public final class ActivateFontListener implements DialogInterface.OnClickListener {
    public final SettingsFragment fragment;

    public ActivateFontListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (fragment.activateWithZfont()) {
            FontManager.FontActions.sendFontBroadcast(fragment.Z());
        }
    }
}
