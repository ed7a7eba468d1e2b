package vivo.apply;

import android.app.Service;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.DocumentsContract;
import android.widget.Toast;

import androidx.preference.e_2;

import app.vivo.theme.VivoThemeFileInstaller;
import com.valrarel.freemaker.service.VivoWatcher;
import com.valrarel.zmod2.R;
import storage.StorageAccess;
import text.Strings;

import java.io.File;

import z0.a_2;
import z0.c_2;

// Polls until the watched file is gone, then turns the .zmod file into .itz and stops the service.
public final class ZmodFinalizer implements Runnable {
    public final File file;
    public final Handler handler;
    public final VivoWatcher watcher;

    public ZmodFinalizer(File file, Handler handler, VivoWatcher vivoWatcher) {
        this.file = file;
        this.handler = handler;
        this.watcher = vivoWatcher;
    }

    @Override
    public final void run() {
        // While the watched file still exists, this same runnable is re-posted every 500 ms.
        // Renaming and stopping happen only once the file is gone.
        if (this.file.exists()) {
            this.handler.postDelayed(this, 500);
            return;
        }
        VivoWatcher vivoWatcher = this.watcher;
        String dirName = vivoWatcher.getSharedPreferences(e_2.a(vivoWatcher), Context.MODE_PRIVATE).getString("dir_name", null);
        String targetName = vivoWatcher.getSharedPreferences(e_2.a(vivoWatcher), Context.MODE_PRIVATE).getString("target_name", null);
        String extension = "zmod";
        boolean renameFailed = false;
        // With a document tree, dir_name is parsed as a document URI. Otherwise it is used as a
        // plain filesystem directory path.
        if (StorageAccess.Checks.useDocumentTree()) {
            a_2 directory = a_2.c(vivoWatcher, Uri.parse(dirName));
            a_2 zmodFile = directory.b(targetName + '.' + extension);
            a_2 itzFile = directory.b(targetName + '.' + "itz");
            // An existing .itz is deleted first so the .zmod can take its name. A failed delete is
            // ignored and the rename is still attempted.
            if (itzFile.a()) {
                c_2 itzDocument = (c_2) itzFile;
                try {
                    DocumentsContract.deleteDocument(itzDocument.a.getContentResolver(), itzDocument.b);
                } catch (Exception ignored) {
                }
            }
            if (zmodFile.a()) {
                String newName = Strings.concat(targetName, ".itz");
                c_2 zmodDocument = (c_2) zmodFile;
                try {
                    Uri renamedUri = DocumentsContract.renameDocument(zmodDocument.a.getContentResolver(), zmodDocument.b, newName);
                    // When the provider returns a new URI for the renamed document, the document
                    // handle is pointed at it.
                    if (renamedUri != null) {
                        zmodDocument.b = renamedUri;
                    }
                } catch (Exception e) {
                    // The .zmod keeps its name: the failure is shown in place of the ready notice.
                    Toast.makeText(vivoWatcher, e.getMessage(), Toast.LENGTH_SHORT).show();
                    renameFailed = true;
                }
            }
        } else {
            File file = new File(dirName, Strings.concat(targetName, ".zmod"));
            File itzFile = new File(dirName, Strings.concat(targetName, ".itz"));
            // Same order as the document-tree branch: remove the old .itz, then rename the .zmod
            // onto its name.
            if (itzFile.exists()) {
                itzFile.delete();
            }
            if (file.exists()) {
                file.renameTo(itzFile);
            }
        }
        // The notice toast appears only when the rename did not fail and themeDir no longer holds
        // targetName.zmod.
        if (!renameFailed && !new File(VivoThemeFileInstaller.themeDir, Strings.concat(targetName, ".zmod")).exists()) {
            Toast.makeText(vivoWatcher, R.string.vivo_ready_apply_notice, Toast.LENGTH_SHORT).show();
        }
        // From API 24 stopForeground takes flags; STOP_FOREGROUND_REMOVE also removes the
        // notification. Older versions take the boolean form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            vivoWatcher.stopForeground(Service.STOP_FOREGROUND_REMOVE);
        } else {
            vivoWatcher.stopForeground(true);
        }
        vivoWatcher.stopSelf();
    }
}
