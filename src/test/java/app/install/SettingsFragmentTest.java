/*
 * Robolectric tests that drive SettingsFragment inside MainActivity by tapping rows of its
 * entryList and reading the dialogs, toasts, started intents and statics that follow. start() sets
 * FontManager.manufacturer and empties the VendorSettings statics, then builds the activity, finds
 * the fragment and installs the named store packages in the shadow PackageManager. tap() finds a
 * row by its localized title, so the tests depend on labels, not row positions. Every click is
 * followed by idling the main looper, so posted work has run before the asserts.
 */
package app.install;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.provider.DocumentsContract;
import android.provider.Settings;
import android.widget.TextView;
import app.font.FontManager;
import app.font.VendorSettings;
import app.picker.FileInfo;
import com.valrarel.freemaker.ui.MainActivity;
import com.valrarel.zmod2.R;
import java.io.File;
import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {
    ActivityController<MainActivity> controller;
    MainActivity activity;
    SettingsFragment fragment;
    ShadowPackageManager packages;

    void start(String manufacturer, String... stores) {
        FontManager.manufacturer = manufacturer;
        // The chained assignment empties both fields, so no test starts with a package or theme
        // name that another test left behind.
        VendorSettings.pendingPackage = VendorSettings.pendingThemeName = "";
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // The fragment sits under android.R.id.content in the platform FragmentManager; any other
        // fragment there fails this cast with ClassCastException.
        fragment = (SettingsFragment) activity.getFragmentManager().findFragmentById(android.R.id.content);
        packages = shadowOf(activity.getPackageManager());
        for (String store : stores) install(store, "/data/app/" + store, "1.0");
    }

    void install(String name, String sourceDir, String version) {
        PackageInfo info = new PackageInfo();
        info.packageName = name;
        info.versionName = version;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = name;
        // Only publicSourceDir differs between the two installs in keysDispatchToTheirDialogs:
        // /data/app gives uninstall_normally and /system/app gives uninstall_with_adb.
        info.applicationInfo.publicSourceDir = sourceDir;
        // Installing a package name again replaces its entry, which lets a test move the same
        // package to a system path.
        packages.installPackage(info);
    }

    List<String> titles() {
        List<String> titles = new ArrayList<>();
        // Every child of entryList is read as a TextView, and a title's index in the list is its
        // child index.
        for (int i = 0; i < fragment.entryList.getChildCount(); i++) {
            titles.add(((TextView) fragment.entryList.getChildAt(i)).getText().toString());
        }
        return titles;
    }

    void tap(int title) {
        // A missing title makes indexOf return -1 and getChildAt return null, so performClick
        // throws NullPointerException.
        fragment.entryList.getChildAt(titles().indexOf(activity.getString(title))).performClick();
        idle();
    }

    void idle() {
        // Runs every task already queued on the main looper, so dialogs and activity starts posted
        // by a click exist before the asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    AlertDialog dialog() {
        // Always the latest AlertDialog shown, so title() and message() read the last dialog
        // opened, whether or not it is still showing.
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    String title() {
        return shadowOf(dialog()).getTitle().toString();
    }

    String message() {
        return shadowOf(dialog()).getMessage().toString();
    }

    void click(int button) {
        dialog().getButton(button).performClick();
        idle();
    }

    // The Downloads provider: a document that gives its display name and no path.
    public static class Downloads extends app.install2.InstallTest.Documents {
        /**
         * Only query is overridden; onCreate and the no-op write methods come from
         * InstallTest.Documents. The row assumes a two-column projection, and any other column
         * count makes addRow throw IllegalArgumentException.
         */
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{"calm-lake.theme", null});
            return cursor;
        }
    }

    @Test
    public void appliesAThemePickedFromDownloads() throws Exception {
        start("oppo", "com.heytap.themestore");
        tap(R.string.apply_theme_title);
        assertEquals("Apply theme", title());
        assertEquals(activity.getString(R.string.apply_theme_note), message());
        // Confirming the note starts the document picker for a result.
        click(AlertDialog.BUTTON_POSITIVE);
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.getAction());
        // Clears the picker intent, so the loop below can only return an activity started after
        // the pick.
        shadowOf(activity).clearNextStartedActivities();
        // Turning the phone keeps the activity, so the pick still arrives.
        Configuration turned = new Configuration(activity.getResources().getConfiguration());
        turned.orientation = Configuration.ORIENTATION_LANDSCAPE;
        controller.configurationChange(turned);
        String authority = "com.android.providers.downloads.documents";
        // Queries on the picked uri now reach Downloads, which supplies the name calm-lake.theme.
        Robolectric.setupContentProvider(Downloads.class, authority);
        Uri picked = DocumentsContract.buildDocumentUri(authority, "msf:4711");
        // The file's bytes come from this registered stream, and its name comes from the provider.
        shadowOf(activity.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream("calm".getBytes()));
        // Answers the original pick intent with RESULT_OK and the picked uri, as the picker would.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        Intent preview = null;
        // Polls up to 200 rounds of 25 ms, about 5 s, idling the looper each round. If nothing
        // starts, preview stays null and the next assert throws NullPointerException.
        for (int i = 0; i < 200 && preview == null; i++, Thread.sleep(25)) {
            idle();
            preview = shadowOf(activity).getNextStartedActivity();
        }
        assertEquals("oppo.intent.action.OPPO_PREVIEW_THEME", preview.getAction());
        // Only the ending is checked: the copy keeps the display name the provider gave.
        assertTrue(preview.getStringExtra("oppo_preview_theme_path").endsWith("/calm-lake.theme"));
    }

    @Test
    public void vendorAndStoreLookup() {
        start("samsung", "com.heytap.themestore");
        // With this manufacturer the activate row refuses, even though a store package is
        // installed.
        tap(R.string.activate_title);
        assertEquals("Not supported", title());
        assertEquals("Your phone's manufacturer is not supported.", message());
        FontManager.manufacturer = "realme";
        packages.deletePackage("com.heytap.themestore");
        tap(R.string.apply_font_title);
        // The message is filled from Build, not from FontManager.manufacturer, so it shows
        // Robolectric's device values.
        assertEquals(activity.getString(R.string.no_theme_store, Build.MODEL, Build.MANUFACTURER, Build.VERSION.RELEASE),
                message());
        install("com.nearme.themespace", "/data/app/a", "1");
        install("com.oplus.themestore", "/data/app/b", "1");
        tap(R.string.apply_font_title);
        assertEquals("Apply font", title());
        // The last installed store in themePackages' order is the one kept.
        assertEquals("com.oplus.themestore", VendorSettings.pendingPackage);
    }

    @Test
    public void keysDispatchToTheirDialogs() {
        start("oppo", "com.heytap.themestore");
        tap(R.string.itheme_down_title);
        // With this manufacturer the row answers with a toast.
        assertEquals(activity.getString(R.string.vivo_only), ShadowToast.getTextOfLatestToast());

        FontManager.manufacturer = "vivo";
        install("com.bbk.theme", "/data/app/theme", "9.1");
        tap(R.string.itheme_down_title);
        assertEquals(activity.getString(R.string.uninstall_normally, "9.1"), message());
        assertEquals("Uninstall", dialog().getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        // The same package, now under /system/app: the message changes and the Uninstall button is
        // hidden.
        install("com.bbk.theme", "/system/app/theme", "9.1");
        tap(R.string.itheme_down_title);
        assertEquals(activity.getString(R.string.uninstall_with_adb, "9.1"), message());
        assertEquals(android.view.View.GONE, dialog().getButton(AlertDialog.BUTTON_POSITIVE).getVisibility());

        tap(R.string.activate_title);
        assertEquals("Notice", title());
        click(AlertDialog.BUTTON_POSITIVE);
        assertEquals("Requires ADB", title());
        TextView command = dialog().findViewById(R.id.command);
        // The command is sh followed by themeFile's path, shown in the R.id.command view.
        assertEquals("sh " + fragment.themeFile, command.getText().toString());
        // Clicking the command copies the same text to the primary clip.
        command.performClick();
        ClipboardManager clipboard = activity.getSystemService(ClipboardManager.class);
        assertEquals("sh " + fragment.themeFile, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    /**
     * Registers an activity <name>.Main in package name as an answer to intents with this action.
     */
    void resolve(String action, String name) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new android.content.pm.ActivityInfo();
        info.activityInfo.packageName = name;
        info.activityInfo.name = name + ".Main";
        packages.addResolveInfoForIntent(new Intent(action), info);
    }

    @Test
    public void activateWithZfontOutcomes() {
        start("oppo", "com.heytap.themestore");
        // With nothing installed, the call returns false and shows the zFile needed dialog.
        assertFalse(fragment.activateWithZfont());
        assertEquals("zFile needed", title());

        ComponentName zfile = new ComponentName("com.example.zfile", "com.example.zfile.Main");
        packages.addActivityIfNotPresent(zfile);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        // A launcher activity in com.example.zfile makes the call start that app instead, while it
        // still returns false.
        packages.addIntentFilterForActivity(zfile, launcher);
        assertFalse(fragment.activateWithZfont());
        idle();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.example.zfile", started.getComponent().getPackageName());
        assertEquals(fragment.themeFile.getPath(), started.getStringExtra("path"));

        // Once FontManager.pluginName answers zfont.action.RIGHT_NOW, activation succeeds.
        resolve("zfont.action.RIGHT_NOW", FontManager.pluginName);
        assertTrue(fragment.activateWithZfont());

        // With this secure setting present, the same call fails and shows the ADB dialog, although
        // the plugin still resolves.
        Settings.Secure.putString(activity.getContentResolver(), "theme_customization_overlay_packages", "{}");
        assertFalse(fragment.activateWithZfont());
        idle();
        assertEquals("Requires ADB", title());

        PackageInfo plugin = new PackageInfo();
        plugin.packageName = FontManager.pluginName;
        plugin.requestedPermissions = new String[] {"android.permission.WRITE_SECURE_SETTINGS"};
        plugin.requestedPermissionsFlags = new int[] {PackageInfo.REQUESTED_PERMISSION_GRANTED};
        // Granting WRITE_SECURE_SETTINGS to the plugin package brings success back while the
        // setting stays in place.
        packages.installPackage(plugin);
        assertTrue(fragment.activateWithZfont());
    }

    @Test
    public void checkFileExtensionNamesTheAllowedOnes() {
        start("oppo");
        Uri uri = Uri.parse("content://files/1");
        // Allowed suffixes are passed as varargs, and the uri is the same in both calls, so only
        // the name and path decide.
        assertTrue(fragment.checkFileExtension(new FileInfo(uri, "a.itz", "/sdcard/a.itz"), ".itz", ".ttf"));
        assertFalse(fragment.checkFileExtension(new FileInfo(uri, "a.zip", "/sdcard/a.zip"), ".itz", ".ttf"));
        // A rejected file toasts the allowed suffixes joined by |.
        assertEquals("Wrong file selected: pick .itz | .ttf", ShadowToast.getTextOfLatestToast());
    }
}
