/*
 * Shizuku permission callback. It ignores the request code and turns the grant code into a boolean
 * for the installer.
 */
package app.install2

import android.content.pm.PackageManager
import hb.f_2

class PermissionResultListener(val installer: ShizukuInstaller) : f_2.OnRequestPermissionResultListener {
    override fun onRequestPermissionResult(requestCode: Int, grantResult: Int) {
        installer.onPermissionResult(grantResult == PackageManager.PERMISSION_GRANTED)
    }
}
