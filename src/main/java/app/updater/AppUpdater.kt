/*
 * Fetches update information off the main thread, decides whether the installed app counts as
 * current, and, if not, shows an update dialog. The suspend fetchUpdateInfo hands its continuation
 * to the companion's static fetchUpdateInfo. That runs FetchJsonAction on the IO dispatcher, and
 * FetchJsonContinuation calls back into the same static function to unwrap the outcome. isLatest
 * then checks the signature hash, then the version code, then the update mode, in that order.
 * showUpdateDialog builds the dialog from the same UpdateModel.
 */
package app.updater

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import app.dialog.DialogBuilder
import app.markdown.ThemeDialogFactory
import com.valrarel.freemaker.ui.MainActivity
import core.Outcome
import coroutines.SuspendContinuation
import com.valrarel.zmod2.R
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import support.ResultHelpers

internal class AppUpdater(
    context: MainActivity,
    @JvmField val updateSource: String?
    ) {

    @JvmField val context: Context = context

    val deviceInfo = AppInfo(context)

    /**
     * Fetch the update info on the IO dispatcher
     * */
    suspend fun fetchUpdateInfo(): Result<UpdateModel> {
        // The lambda either returns an Outcome at once or suspends until FetchJsonContinuation
        // resumes it; either way, the value wrapped in the Outcome is used.
        val outcome = (suspendCoroutineUninterceptedOrReturn { fetchUpdateInfo(this, SuspendContinuation.of(it)) } as Outcome<*>).value
        // A failure outcome or a value that is not an UpdateModel throws here, and runCatching
        // turns it into Result.failure instead of letting it escape.
        return runCatching { ResultHelpers.throwIfFailure(outcome); outcome as UpdateModel }
    }

    companion object {
        /**
         * Runs FetchJsonAction on the IO dispatcher. FetchJsonContinuation calls back in here with the
         * high bit of its label set once FetchJsonAction's Outcome is in its result.
         */
        @JvmStatic
        fun fetchUpdateInfo(updater: AppUpdater, continuation: SuspendContinuation<Any?>): Any? {
            // A negative label marks the re-entry after resumption, so the already stored result
            // is unwrapped instead of starting a second fetch.
            if (continuation is FetchJsonContinuation && continuation.label < 0) {
                ResultHelpers.throwIfFailure(continuation.result)
                return (continuation.result as Outcome<*>).value
            }
            @Suppress("UNCHECKED_CAST")
            val block = FetchJsonAction(updater, null) as suspend CoroutineScope.() -> Outcome<*>
            // Passing FetchJsonContinuation means that, if the IO work suspends, its completion
            // re-enters this function through the label check above.
            return suspend { withContext(Dispatchers.IO, block) }.startCoroutineUninterceptedOrReturn(FetchJsonContinuation(updater, continuation))
        }
    }

    /**
     * Function to Check If APP is LATEST or NOT
     * */
    fun isLatest(i : UpdateModel): Boolean {
        // 1. Check Hash
        // 2. Check Version Code
        // 3. Check Update Mode
        // 4. Check SDK / Manufacturer


        // 1
        val hash = i.hash
        // An empty or missing hash skips the signature check entirely.
        if (hash.isNullOrEmpty()) {
            // Pass
        }
        else {
            val appContext = deviceInfo.context
            // On API 28 and above, the signers come from signingInfo; older versions read the
            // signatures array.
            val installedAppSignature = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val packageInfo = appContext.packageManager
                    .getPackageInfo(appContext.packageName, PackageManager.GET_SIGNING_CERTIFICATES)
                AppInfo.getSignatureHash(packageInfo.signingInfo!!.apkContentsSigners)
            } else {
                val packageInfo = appContext.packageManager
                    .getPackageInfo(appContext.packageName, PackageManager.GET_SIGNATURES)
                AppInfo.getSignatureHash(packageInfo.signatures)
            }
            val targetHash = hash.trim()
            // A signature that differs from the expected hash reports "not latest", so the dialog
            // is offered; a null computed hash skips this check.
            if (installedAppSignature != null && targetHash != installedAppSignature.trim()) return false
        }

        // 2
        val playStoreVersionCode = i.versionCode!!
        // If versionCode is missing, the non-null assertion throws before any comparison; a remote
        // code equal to or below the installed one means the app is current.
        if (playStoreVersionCode <= deviceInfo.versionCode) return true

        // 3
        val mode = i.updateMode ?: return true

        // When mode.all is true, these checks are skipped and an update is offered to every
        // device.
        if (!mode.all) {
            val sdkVersions = mode.sdkVersions
            val manufacturers = mode.manufacturers
            // The device manufacturer is lowercased, so the list only matches lowercase entries.
            val isManufacturersCovered = manufacturers.contains(Build.MANUFACTURER.lowercase())
            val isSdkCovered = sdkVersions.contains(Build.VERSION.SDK_INT)

            // Update is Not Allowed if BOTH of Manufacturers AND SdkVersions Not Covered
            if (!(isManufacturersCovered or isSdkCovered)) return true
        }
        return false

    }


    fun showUpdateDialog(i: UpdateModel) {
        // Force the update when the installed version is more than two versions behind
        if (i.force.not()) {
            // For example, remote 10 against installed 7 gives 3, which is greater than 2, so
            // force is set on the model itself and the dialog becomes non-cancelable.
            if (i.versionCode!! - deviceInfo.versionCode > 2) i.force = true
        }

        // Start AlertDialog
        val builder = DialogBuilder(context)
        builder.setCancelable(i.force.not())
        builder.setTitle(i.title!!)
        builder.setMessage(ThemeDialogFactory.create(context).e(i.message!!))

        // PlayStore
        val playStore = i.playStore
        // Each button is added only when its link is non-empty; if both links are empty, the
        // dialog shows no buttons.
        if (playStore.isNullOrEmpty().not()) {
            builder.setPositiveButton(R.string.play_store, PlayStoreClickListener(this, i))
        }

        // Other download source
        val download = i.download
        if (download.isNullOrEmpty().not()) {
            builder.setNeutralButton(R.string.other, DownloadClickListener(this, i))
        }

        builder.show()
    }



}
