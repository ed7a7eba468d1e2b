/*
 * Dialog handler that starts the given intent from the installer's activity, so the caller chooses
 * the exact screen.
 */
package app.install2

import android.content.DialogInterface
import android.content.Intent

class OpenShizukuListener(val installer: ShizukuInstaller, val startIntent: Intent) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        installer.activity.startActivity(startIntent)
    }
}
