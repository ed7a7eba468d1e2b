/*
 * Pairs the context with the picked theme file for OppoApplyFromIntent.
 */
package app.install2

import android.content.Context
import app.picker.FileInfo

class ThemeInstallRequest(val context: Context, val themeFile: FileInfo)
