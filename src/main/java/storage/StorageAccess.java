/*
 * Decides whether the theme folder at the storage root needs a document-tree grant.
 */
package storage;

import android.os.Environment;

import java.io.File;

import device.DeviceUtils;

public final class StorageAccess {
    // The folder at the storage root that holds vivo's theme files.
    public static final String NAME = ".dwd";

    public static final class Checks {
        // From Android R on, a folder that the file system won't let this app write is reached
        // through a granted document tree.
        public static boolean useDocumentTree() {
            // Before R this is always false. From R on it is true whenever canWrite fails, and
            // that includes a folder that doesn't exist.
            return DeviceUtils.INSTANCE.isAndroidR() && !new File(Environment.getExternalStorageDirectory(), NAME).canWrite();
        }
    }
}
