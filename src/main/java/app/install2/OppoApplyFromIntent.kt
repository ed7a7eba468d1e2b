/*
 * Asks the OPPO or OnePlus theme store to preview a theme by handing it a file path through an
 * intent. The path comes from one of two places. On Android R (as DeviceUtils.isAndroidR reports),
 * the theme content is copied on the IO dispatcher into a Downloads subfolder named after the app.
 * Otherwise the path comes from g_2.g applied to the theme URI. The intent action then depends on
 * the manufacturer and SDK level, and any launch failure is shown as a toast.
 */
package app.install2

import android.content.Intent
import android.os.Build
import android.os.Environment
import android.widget.Toast
import com.valrarel.zmod2.R
import device.DeviceUtils
import g4.g_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream

class OppoApplyFromIntent(private val request: ThemeInstallRequest) {
    suspend fun fromIntent() {
        // The result must be a real filesystem path, because only file.path is passed to the theme
        // store.
        val file: File = if (DeviceUtils.isAndroidR()) {
            // Copy the theme into Downloads/<app name> so the theme store can read it by path
            withContext(Dispatchers.IO) {
                val rootFile = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), request.context.getString(R.string.app_name))
                if (!rootFile.exists())
                    rootFile.mkdirs()
                val file = File(rootFile, request.themeFile.name)
                file.deleteOnExit()
                // When openInputStream returns null, the copy is skipped but the file path is
                // still returned.
                request.context.contentResolver.openInputStream(request.themeFile.uri)?.use { input ->
                    FileOutputStream(file).use { output -> input.copyTo(output) }
                }
                return@withContext file
            }
        } else {
            g_2.g(request.themeFile.uri)
        }

        // The manufacturer check comes first, so a OnePlus device gets the oplus action at any SDK
        // level. Other devices use the oppo. action on API 27 (O_MR1) or newer, and the android.
        // action below that.
        val intent = when {
            DeviceUtils.manufacturer.equals("oneplus", true) -> {
                Intent("com.oplus.themestore.action.PREVIEW_THEME")
            }

            Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1 -> {
                Intent("oppo.intent.action.OPPO_PREVIEW_THEME")
            }

            else -> {
                Intent("android.intent.action.OPPO_PREVIEW_THEME")
            }
        }
        try {
            // putExtra returns the same intent, so the flags land on it. NEW_TASK lets
            // startActivity work when request.context is not an Activity.
            intent.putExtra("oppo_preview_theme_path", file.path).flags =
                Intent.FLAG_ACTIVITY_NEW_TASK
            request.context.startActivity(intent)
        } catch (exception: Exception) {
            // Any exception is shown to the user, for example when no installed app handles the
            // chosen action.
            Toast.makeText(request.context, exception.message, Toast.LENGTH_SHORT).show()
        }
    }
}
