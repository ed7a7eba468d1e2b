/*
 * Dialog handler that starts a file pick with a single allowed extension, chosen on each tap.
 */
package app.install;

import android.content.DialogInterface;

import app.font.FontManager;

/**
 * "File": picks the theme or font file to apply; vivo takes .itz files, the OPPO family .theme
 * themes and .ttf fonts.
 */
public final class ThemeImportListener implements DialogInterface.OnClickListener {
    public final boolean isApplyTheme;
    public final SettingsFragment fragment;

    public ThemeImportListener(boolean isApplyTheme, SettingsFragment fragment) {
        this.isApplyTheme = isApplyTheme;
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The manufacturer decides first: on vivo it is .itz either way, and elsewhere true gives
        // .theme and false gives .ttf.
        fragment.filePicker.pick("vivo".equalsIgnoreCase(FontManager.manufacturer) ? ".itz" : isApplyTheme ? ".theme" : ".ttf");
    }
}
