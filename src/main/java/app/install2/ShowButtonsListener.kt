/*
 * Runs once the dialog is showing, because getButton returns the buttons only after show.
 * Replacing a button's click listener stops the dialog from closing itself on tap, so each handler
 * dismisses the dialog first.
 */
package app.install2

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.valrarel.zmod2.R
import utils.openPackage

// Wires the denied dialog's buttons: Open Shizuku starts its app, Settings opens its app details.
class ShowButtonsListener(val dialog: AlertDialog, val installer: ShizukuInstaller) : DialogInterface.OnShowListener {
    override fun onShow(shown: DialogInterface) {
        val activity = installer.activity
        val shizukuPackage = activity.getString(R.string.shizuku_pkg)
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener {
            dialog.dismiss()
            // Falls back to openPackage when the package manager has no launch intent for Shizuku.
            activity.packageManager.getLaunchIntentForPackage(shizukuPackage)?.let(activity::startActivity)
                ?: activity.openPackage(shizukuPackage)
        }
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).setOnClickListener {
            dialog.dismiss()
            activity.startActivity(
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", shizukuPackage, null))
            )
        }
    }
}
