/*
 * Finds Storage Access Framework URIs for a ".dwd" folder. getSdcardTreeUri derives a document URI
 * for .dwd at the root of the primary storage volume. It starts from the initial URI in that
 * volume's open-document-tree intent. findPersistedWritableUri looks for an existing persisted
 * grant whose path ends in .dwd and releases write grants on URIs that fail its check.
 * storageManager is looked up lazily on first use.
 */
package app.install2

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Parcelable
import android.os.storage.StorageManager
import z0.a_2
import java.io.File

class StorageHelper(val context: Context) {

    /**
     * Returns null when the intent has no initial URI or .dwd is missing from the volume
     * directory.
     */
    fun getSdcardTreeUri(): Uri? {
        val m = storageManager.primaryStorageVolume

        val intent = m.createOpenDocumentTreeIntent()
        val initialUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("android.provider.extra.INITIAL_URI", Uri::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<Parcelable>("android.provider.extra.INITIAL_URI") as? Uri
        }
        if (initialUri != null && File(m.directory, ".dwd").exists()) {
            // Turn the volume's root tree URI into a document URI pointing at the .dwd folder
            val toEncoded = ".dwd".replace("/", "%2F")
            // Example: ".../root/primary" becomes ".../document/primary%3A.dwd".
            return Uri.parse(initialUri.toString().replace("/root/", "/document/") + "%3A" + toEncoded)
        }

        return null
    }

    val storageManager by lazy { 
        context.getSystemService(Context.STORAGE_SERVICE) as StorageManager
    }

    fun findPersistedWritableUri(): Uri? {

        context.contentResolver.persistedUriPermissions.forEach {

            // This matches any persisted URI whose path ends in .dwd, not only the one at the
            // volume root.
            if (it.uri.path?.endsWith(".dwd") == true) {
                if (it.isWritePermission) {
                    // The first write grant passing a_2.c(context, uri).a() is returned. A failing
                    // grant is released so it drops out of persistedUriPermissions, while
                    // read-only grants are left alone.
                    if (a_2.c(context, it.uri).a()) {
                        return it.uri
                    } else {

                        context.contentResolver.releasePersistableUriPermission(
                            it.uri,
                            Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                        )
                    }
                }
            }
        }
        // Returns null when nothing matched or every match was released.
        return null
    }

}
