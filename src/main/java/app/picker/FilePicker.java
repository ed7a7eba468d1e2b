/*
 * Starts the system document picker and passes the result to callback. pick stores the allowed
 * extensions, attaches this fragment under the settings fragment on first use, and starts an
 * ACTION_OPEN_DOCUMENT request. onActivityResult turns the returned URI into a FileInfo. callback
 * must be set before a result arrives.
 */
package app.picker;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import java.io.File;

import app.install.FilePickHandler;
import app.install.SettingsFragment;

/**
 * Picks a file through the system picker for the callback; a child fragment without a view, to get the result.
 */
public final class FilePicker extends Fragment {
    public final SettingsFragment fragment;
    public FilePickHandler callback;
    // The extensions the current pick allows, each with its leading dot.
    public String[] extensions;

    public FilePicker(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    public void pick(String... extensions) {
        this.extensions = extensions;
        if (!isAdded()) {
            // commitNow attaches the fragment at once, because startActivityForResult needs it
            // added.
            fragment.getChildFragmentManager().beginTransaction().add(this, "file_picker").commitNow();
        }
        // Every MIME type is offered; the extension filter runs later, in FilePickHandler.
        startActivityForResult(new Intent(Intent.ACTION_OPEN_DOCUMENT).addCategory(Intent.CATEGORY_OPENABLE)
                .setType("*/*"), 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        Uri uri = data.getData();
        // These values are kept when the provider query returns no row.
        String name = uri.getLastPathSegment();
        String path = uri.getPath();
        // A provider may give the display name and the file's path ("_data"); without a path, the
        // document's own name stands in for its last segment (a Downloads id such as "msf:4711").
        try (Cursor cursor = fragment.Z().getContentResolver().query(uri,
                new String[]{OpenableColumns.DISPLAY_NAME, "_data"}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                name = cursor.getString(0);
                // Worked example: path /document/msf:4711 with display name a.theme becomes
                // /document/a.theme.
                path = cursor.isNull(1) ? new File(new File(path).getParent(), name).getPath() : cursor.getString(1);
            }
        }
        callback.onFilePicked(new FileInfo(uri, name, path));
    }
}
