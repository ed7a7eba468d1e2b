/*
 * Static tables and shared state for the vendor theme stores. vendors and themePackages are lookup
 * lists, and pendingPackage and pendingThemeName hold the store found on this phone.
 * SecureSettingChecker probes a system setting.
 */
package app.font;

import android.content.ContentResolver;
import android.provider.Settings;

/**
 * The supported vendors, their theme stores and the store found on this phone.
 */
public final class VendorSettings {
    // Lower-case Build.MANUFACTURER values.
    public static final String[] vendors = {"vivo", "oppo", "realme", "oneplus"};
    public static final String[] themePackages = {"com.bbk.theme", "com.nearme.themespace", "com.heytap.themestore",
            "com.oplus.themestore", "com.oppo.themestore"};
    // The installed theme store and its label; empty until one is found.
    public static String pendingPackage = "";
    public static String pendingThemeName = "";

    public static final class SecureSettingChecker {
        public static boolean hasSecureThemeSetting(ContentResolver contentResolver) {
            // True when the secure setting holds any value, even an empty string; null means the
            // key is not set on this phone.
            return Settings.Secure.getString(contentResolver, "theme_customization_overlay_packages") != null;
        }
    }
}
