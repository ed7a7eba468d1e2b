/*
 * Reads the device manufacturer, and whether the SDK level is Android R or newer.
 */
package device

import android.os.Build

object DeviceUtils {
    val manufacturer: String
        get() = Build.MANUFACTURER

    fun isAndroidR() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
}
