/*
 * Dialog handler that runs the installer's Shizuku readiness check again from the start.
 */
package app.install2

import android.content.DialogInterface

class TryAgainListener(val installer: ShizukuInstaller) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        installer.ensureShizukuReady()
    }
}
