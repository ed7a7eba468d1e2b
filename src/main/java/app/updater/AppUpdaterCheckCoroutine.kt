/*
 * Checks for an update. In silent mode, failures and an up-to-date app produce no output.
 * Otherwise, toasts report the check starting, any error message, or that the app is already
 * current.
 */
package app.updater

import android.widget.Toast
import com.valrarel.zmod2.R

internal suspend inline fun AppUpdater.check(silent: Boolean) {
        if (silent) {
            val info = fetchUpdateInfo()
            // A fetch failure ends the check without showing anything.
            if (info.isFailure) return //fail silently
            val i = info.getOrNull() ?: return
            if (!isLatest(i)) showUpdateDialog(i)
            return
        }
        Toast.makeText(context,R.string.checking, Toast.LENGTH_SHORT).show()
        val info = fetchUpdateInfo()
        if (info.isFailure) {
            // The toast shows the exception's message.
            Toast.makeText(context,info.exceptionOrNull()?.message, Toast.LENGTH_SHORT).show()
            return
        }
        val i =  info.getOrNull() ?: return
        if (isLatest(i)) {
            Toast.makeText(context, R.string.on_latest, Toast.LENGTH_SHORT).show()
            return
        }

        showUpdateDialog(i)
    }
