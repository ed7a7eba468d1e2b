/*
 * Runs an install shell script through Shizuku, but only after the service is reachable and
 * permission is granted. The constructor adds a wrapper of permissionListener to f_2.j.
 * onPermissionResult either reruns ensureShizukuReady or shows a denial dialog. ensureShizukuReady
 * checks the binder and the cached flags f_2.e, f_2.c and f_2.d, and prompts the user whenever a
 * check fails. It calls installViaShizuku only when all checks pass. installViaShizuku sends the
 * script's last output line to a result activity, so coroutineScope must be assigned before that
 * call.
 */
package app.install2

import android.app.Activity
import android.content.Intent
import android.os.RemoteException
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.valrarel.zmod2.R
import hb.f_2
import hb.h_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import l5.b_2
import utils.openPackage
import java.io.File

class ShizukuInstaller(activity: FragmentActivity, val shPath: File) {
    /**
     * This must be assigned before installViaShizuku runs, or that call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var coroutineScope: CoroutineScope
    val activity: Activity = activity
    @JvmField val permissionListener = PermissionResultListener(this)

    init {
        f_2.j.add(f_2.b_2(permissionListener))
    }

    /**
     * On a grant, the full check is rerun rather than installing directly, so the binder and the
     * flags are validated again.
     */
    fun onPermissionResult(granted: Boolean) {
        if (granted) {
            ensureShizukuReady()
        } else {
            val builder = b_2(activity)
            builder.f(R.string.shizuku_denied)
            builder.h(R.string.try_again, TryAgainListener(this))
            builder.g(R.string.shizuku_open, null)
            // Neutral button without a listener
            val params = builder.a
            params.k = params.a.getText(R.string.settings_open)
            params.l = null
            builder.a().apply {
                // When the dialog is shown, ShowButtonsListener gets the dialog and this
                // installer.
                setOnShowListener(ShowButtonsListener(this, this@ShizukuInstaller))
                show()
            }
        }
    }


    fun ensureShizukuReady() {
        // isReady is true only when the binder answers a ping, f_2.e is false and permission is
        // already granted. Every other branch yields false after prompting the user or calling
        // out.
        val isReady = run {
            val binder = f_2.a
            if (binder == null || !binder.pingBinder()) {
                // If Shizuku has a launch intent, a prompt with an open button is built. The elvis
                // branch runs only when there is no launch intent, and then opens the package
                // through openPackage.
                activity.packageManager.getLaunchIntentForPackage(activity.getString(R.string.shizuku_pkg))?.apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }?.let { startIntent ->
                    b_2(activity).apply {
                        f(R.string.shizuku_not_running)
                        h(R.string.shizuku_open, OpenShizukuListener(this@ShizukuInstaller, startIntent))
                        e()
                    }
                } ?: activity.getString(R.string.shizuku_pkg).let(activity::openPackage)
                false
            }else{
                if (!f_2.e) {
                    // A true f_2.c caches the grant and skips the remote l3 call. Otherwise l3's
                    // answer is stored in f_2.c and negated.
                    val permissionDenied = if (f_2.c) false else try {
                        f_2.c = f_2.d().l3()
                        !f_2.c
                    } catch (e: RemoteException) {
                        // RemoteException is rethrown unchecked, so it reaches the caller instead
                        // of becoming a user prompt.
                        throw RuntimeException(e)
                    }
                    if (permissionDenied) {
                        val dontAskAgain = if (f_2.c) false else if (f_2.d) true else try {
                            // A cached true f_2.d skips this remote S3 call. Otherwise S3's answer
                            // is stored in f_2.d.
                            f_2.d = f_2.d().S3()
                            f_2.d
                        } catch (e: RemoteException) {
                            throw RuntimeException(e)
                        }
                        // Both paths leave isReady false. Installation then happens only through a
                        // later ensureShizukuReady call, for example from
                        // onPermissionResult(true).
                        if (dontAskAgain) {
                            onPermissionResult(false)
                        } else {
                            try {
                                f_2.d().i0()
                            } catch (e: RemoteException) {
                                throw RuntimeException(e)
                            }
                        }
                        false
                    } else true
                }else{
                    false
                }
            }
        }
        if (isReady) {
            installViaShizuku()
        }
    }

    fun installViaShizuku() {
        coroutineScope.launch {
            // Only the last output line is kept. For the lines "Copying" and "Success", the result
            // is "Success".
            var installResult = ""
            Toast.makeText(activity, R.string.installing, Toast.LENGTH_SHORT).show()
            withContext(Dispatchers.IO) {
                val process = try {
                    // Runs "sh <shPath> shizuku". The h_2 wrapper supplies the inputStream and
                    // waitFor used below.
                    h_2(f_2.d().l4(arrayOf("sh", shPath.path, "shizuku")))
                } catch (e: RemoteException) {
                    throw RuntimeException(e)
                }
                process.inputStream.bufferedReader().use {
                    it.forEachLine { line ->
                        println(line)
                        installResult = line
                        // This matches "install anyway" in any letter case. The runnable is posted
                        // to the UI thread because this loop runs on the IO dispatcher, and
                        // reading continues afterwards.
                        if (line.lowercase().contains("INSTALL ANYWAY".lowercase(),true)) {
                            activity.runOnUiThread(InstallAnywayRunnable(this@ShizukuInstaller))
                        }
                    }
                }
                // The process must end before the result is sent on.
                process.waitFor()
            }
            println(installResult)
            // This is an implicit intent with only an action set. Its message is empty if the
            // script printed nothing.
            activity.startActivity(
                Intent().apply {
                    action = "zfont.action.PLUGIN_INSTALL_RESULT"
                    putExtra(
                        "message",
                        installResult
                    )
                })
        }
    }
}
