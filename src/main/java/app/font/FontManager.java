/*
 * Writes bundled shell scripts to shared storage and sends a signal to the zfont plugin.
 * getScriptFile copies the resource script_n.sh to a fixed path under external storage and adds a
 * plugin= line first, so the script knows which package to target. sendFontBroadcast sends an
 * explicit broadcast to that same package. Both read the static pluginName, which is fixed when
 * the class loads.
 */
package app.font;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Environment;

import com.valrarel.freemaker.AppConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;

import kotlin.io.ByteStreamsKt;

public final class FontManager {
    // The zfont plugin that applies fonts and themes; its package name comes from the native library.
    public static final String pluginName = AppConfig.plugin();
    /**
     * A mutable static, read wherever the code chooses between vivo and OPPO-family behaviour.
     */
    public static String manufacturer = Build.MANUFACTURER;

    public static final class FontActions {
        // Script number n ships as the resource script_n.sh and is written to the app's folder on the
        // shared storage, where both the ADB shell and Shizuku read it. Its first line names the plugin.
        public static File getScriptFile(int number) {
            String name = "script_" + number + ".sh";
            File file = new File(Environment.getExternalStorageDirectory(), "Android/data/com.valrarel.zmod2/files/" + name);
            // The result of mkdirs is ignored; when the folder already exists the call does
            // nothing.
            file.getParentFile().mkdirs();
            try (InputStream input = FontManager.class.getResourceAsStream(name);
                 OutputStream output = new FileOutputStream(file)) {
                // Written before the copy, so the plugin line is always the first line; getBytes
                // uses the platform charset.
                output.write(("plugin=" + pluginName + "\n").getBytes());
                ByteStreamsKt.copyTo(input, output, 8192);
            } catch (IOException e) {
                // Rethrown unchecked so callers need no throws clause; a partly written file stays
                // on disk.
                throw new UncheckedIOException(e);
            }
            return file;
        }

        public static void sendFontBroadcast(Context context) {
            context.sendBroadcast(new Intent("zfont.action.RIGHT_NOW").setPackage(pluginName));
        }
    }
}
