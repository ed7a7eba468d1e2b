/*
 * Shows a long toast on the installer's activity; as a Runnable it can be posted to a handler.
 */
package app.install2

import android.widget.Toast
import com.valrarel.zmod2.R

// The phone holds the install until the user confirms it with its "Install anyway" button.
class InstallAnywayRunnable(val installer: ShizukuInstaller) : Runnable {
    override fun run() {
        Toast.makeText(installer.activity, R.string.install_anyway_notice, Toast.LENGTH_LONG).show()
    }
}
