/*
 * Routes a file returned by FilePicker to an installer. The file must match the extensions of the
 * pick that produced it. An .apk then opens in the system package installer, vivo phones pass the
 * file to the fragment's vivoInstaller, and every other phone applies it in a coroutine on the
 * fragment's scope.
 */
package app.install

import android.content.Intent
import app.font.FontManager
import app.install2.OppoApplyFromIntent
import app.install2.ThemeInstallRequest
import app.picker.FileInfo
import kotlinx.coroutines.launch

class FilePickHandler(private val fragment: SettingsFragment) {
    fun onFilePicked(file: FileInfo) {
        if (!fragment.checkFileExtension(file, *fragment.filePicker.extensions)) return
        when {
            // An older iTheme goes to the system installer.
            file.path.endsWith(".apk") -> fragment.startActivity(
                Intent(Intent.ACTION_VIEW).setDataAndType(file.uri, "application/vnd.android.package-archive")
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            )

            // The match ignores case, so VIVO and vivo both match; the .apk branch is tested
            // first, so an APK never reaches this one.
            FontManager.manufacturer.equals("vivo", true) -> fragment.vivoInstaller.install(file)
            else -> f.b_2.d(fragment).launch {
                OppoApplyFromIntent(ThemeInstallRequest(fragment.Z(), file)).fromIntent()
            }
        }
    }
}
