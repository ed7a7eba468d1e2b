// Replacement for a file-picker library's uri helper: the file that a file or storage document uri names.
package g4;

import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;

import java.io.File;

public class g_2 {
    // Document ids are "<volume>:<path in volume>", the volume "primary" being the shared storage.
    public static File g(Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return new File(uri.getPath());
        }
        String[] id = DocumentsContract.getDocumentId(uri).split(":", 2);
        File volume = "primary".equals(id[0]) ? Environment.getExternalStorageDirectory() : new File("/storage", id[0]);
        return new File(volume, id[1]);
    }
}
