/*
 * Dialog handler that opens the tutorial_url string resource as an ACTION_VIEW intent, so whatever
 * app handles that URL shows it.
 */
package app.install;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.valrarel.zmod2.R;

/**
 * "Tutorial": opens the setup guide in the browser.
 */
public final class OpenTutorialListener implements DialogInterface.OnClickListener {
    public final SettingsFragment fragment;

    public OpenTutorialListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(fragment.v(R.string.tutorial_url))));
    }
}
