/*
 * Thin PackageManager wrappers, compiled into the PackageUtils class for Java callers, each
 * querying with flags 0.
 */
@file:JvmName("PackageUtils")

package app.util

import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager

// Both throw NameNotFoundException when the package is not installed.
fun getApplicationInfo(packageManager: PackageManager, packageName: String): ApplicationInfo =
    packageManager.getApplicationInfo(packageName, 0)

fun getPackageInfo(packageManager: PackageManager, packageName: String): PackageInfo =
    packageManager.getPackageInfo(packageName, 0)

/**
 * True when at least one activity can handle the intent; on Android 11 and later, the answer
 * depends on which packages are visible to the app.
 */
fun canResolveIntent(context: Context, intent: Intent): Boolean =
    context.packageManager.queryIntentActivities(intent, 0).isNotEmpty()
