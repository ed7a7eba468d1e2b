/*
 * Copies a picked theme into the theme folder and hands off to VivoWatcher. install writes
 * <name>.zmod either directly through a File or, when StorageAccess asks for it, through a
 * persisted document-tree grant. With no grant, it saves the pick in pending, attaches itself and
 * asks for the folder; onActivityResult then takes the grant and calls install again. After a full
 * copy, it records the folder and target name in preferences and starts the watcher on the
 * target's .itz path.
 */
package app.vivo.theme;

import android.app.Activity;
import android.app.Fragment;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.widget.Toast;

import androidx.preference.e_2;

import app.install.SettingsFragment;
import app.install2.StorageHelper;
import app.picker.FileInfo;
import com.valrarel.freemaker.service.VivoWatcher;
import storage.StorageAccess;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import kotlin.io.ByteStreamsKt;
import z0.a_2;
import z0.c_2;

/**
 * Puts a picked theme into vivo's theme folder as <name>.zmod; VivoWatcher turns it into <name>.itz.
 * A child fragment without a view, to get the folder grant that the document tree needs.
 */
public final class VivoThemeFileInstaller extends Fragment {
    public static File themeDir;
    public final SettingsFragment fragment;
    // The pick that waits for the folder grant.
    public FileInfo pending;

    public VivoThemeFileInstaller(SettingsFragment fragment) {
        this.fragment = fragment;
        // themeDir is static and is set again by every construction; install reads it.
        themeDir = new File(Environment.getExternalStorageDirectory(), StorageAccess.NAME);
    }

    public void install(FileInfo file) {
        Context context = fragment.Z();
        ContentResolver resolver = context.getContentResolver();
        StorageHelper storageHelper = new StorageHelper(context);
        // The name must contain a dot; only the last extension is removed, so a.b.itz gives a.b.
        String target = file.name.substring(0, file.name.lastIndexOf('.'));
        // Saved later as dir_name; it is replaced by the tree URI string when the document tree is
        // used.
        String dirName = themeDir.getPath();
        try (InputStream input = resolver.openInputStream(file.uri)) {
            OutputStream output;
            if (StorageAccess.Checks.useDocumentTree()) {
                Uri tree = storageHelper.findPersistedWritableUri();
                if (tree == null) {
                    // The input stream opened above closes on return; install reopens it when it
                    // is called again from onActivityResult.
                    pending = file;
                    if (!isAdded()) {
                        // Attached once and at once, so the result of the request below comes back
                        // to this fragment.
                        fragment.getChildFragmentManager().beginTransaction().add(this, "theme_folder").commitNow();
                    }
                    // EXTRA_INITIAL_URI only suggests where the tree picker opens; the user can
                    // still choose another folder.
                    startActivityForResult(new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE)
                            .putExtra(DocumentsContract.EXTRA_INITIAL_URI, storageHelper.getSdcardTreeUri()), 1);
                    return;
                }
                dirName = tree.toString();
                Uri zmod = DocumentsContract.createDocument(resolver, ((c_2) a_2.c(context, tree)).b,
                        "application/octet-stream", target + ".zmod");
                output = resolver.openOutputStream(zmod);
            } else {
                themeDir.mkdirs();
                output = new FileOutputStream(new File(themeDir, target + ".zmod"));
            }
            // The output closes through try-with-resources even when the copy fails.
            try (OutputStream out = output) {
                ByteStreamsKt.copyTo(input, out, 8192);
            }
        } catch (IOException e) {
            // Any I/O failure ends here with a toast, so preferences and the watcher are touched
            // only after a full copy.
            Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
            return;
        }
        context.getSharedPreferences(e_2.a(context), Context.MODE_PRIVATE).edit()
                .putString("dir_name", dirName).putString("target_name", target).apply();
        // The theme takes the target's name once the theme store has let go of its <target>.itz.
        context.startService(new Intent(context, VivoWatcher.class)
                .putExtra("file", new File(themeDir, target + ".itz").getPath()));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        // A persisted grant outlives this request, so later installs can reuse the folder without
        // asking again.
        fragment.Z().getContentResolver().takePersistableUriPermission(data.getData(),
                Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        // Retries with the saved pick; a cancelled picker returns early above and leaves pending
        // as it was.
        install(pending);
    }
}
