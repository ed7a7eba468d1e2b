/*
 * Starts the market details page for a package. FLAG_ACTIVITY_NEW_TASK lets any Context start it,
 * not only an Activity.
 */
package utils

import android.content.Context
import android.content.Intent
import android.net.Uri

// Opens the package's page in the app store, so a missing app can be installed.
fun Context.openPackage(packageName: String) {
    startActivity(
        Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    )
}
