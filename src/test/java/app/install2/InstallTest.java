/*
 * Robolectric tests for the install and apply paths. They cover what the ADB dialog does under
 * each setting of the f_2 statics, the theme copy and preview after a pick, and the watcher that
 * moves a pending .zmod onto the target .itz. They also cover StorageHelper's search for the .dwd
 * folder and a writable grant. start() runs before every test and resets those statics before
 * building MainActivity. result() polls until the activity carrying the install outcome starts.
 */
package app.install2;

import static android.content.DialogInterface.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import android.database.*;
import android.net.Uri;
import android.os.*;
import android.os.storage.StorageManager;
import android.provider.*;
import app.font.FontManager;
import app.install.SettingsFragment;
import app.picker.FileInfo;
import app.vivo.theme.VivoThemeFileInstaller;
import com.valrarel.freemaker.service.VivoWatcher;
import com.valrarel.freemaker.ui.MainActivity;
import com.valrarel.zmod2.R;
import hb.f_2;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;
import org.robolectric.util.ReflectionHelpers;
import vivo.apply.ZmodFinalizer;

@RunWith(RobolectricTestRunner.class)
public class InstallTest {
    static final String SHIZUKU = "moe.shizuku.privileged.api";
    ActivityController<MainActivity> controller;
    MainActivity activity;
    SettingsFragment fragment;

    @Before
    public void start() {
        // These values are set before the activity is built, so setup already sees them, whatever
        // an earlier test left.
        f_2.a = new Binder();
        f_2.c = f_2.d = f_2.d().granted = f_2.d().dontAskAgain = false;
        // Emptied so the listener check sees only entries added during this test.
        f_2.j.clear();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        fragment = (SettingsFragment) activity.getFragmentManager().findFragmentById(android.R.id.content);
    }

    void useShizuku() {
        // Opens the ADB dialog directly and presses its positive button; which path follows
        // depends on the f_2 values the test set.
        SettingsFragment.showAdbDialog(fragment);
        click(BUTTON_POSITIVE);
    }

    void click(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    String latestMessage() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    String result() throws InterruptedException {
        Intent started = null;
        // Polls up to 200 rounds of 25 ms, about 5 s. If nothing starts, the assert below throws
        // NullPointerException instead of failing on the action.
        for (int i = 0; i < 200 && started == null; i++, Thread.sleep(25)) {
            shadowOf(Looper.getMainLooper()).idle();
            started = shadowOf(activity).getNextStartedActivity();
        }
        assertEquals("zfont.action.PLUGIN_INSTALL_RESULT", started.getAction());
        return started.getStringExtra("message");
    }

    @Test
    public void shizukuGrantedRunsScriptAndSendsLastLine() throws Exception {
        // Set before the click so the dialog takes the granted path.
        f_2.d().granted = true;
        useShizuku();
        assertEquals(activity.getString(R.string.installing), ShadowToast.getTextOfLatestToast());
        assertTrue(result().contains(FontManager.pluginName));

        File script = File.createTempFile("install", ".sh");
        // The script echoes Install anyway, then last followed by its first argument, so the
        // result shows which argument it received.
        Files.writeString(script.toPath(), "echo 'Install anyway'; echo last $1");
        ShizukuInstaller installer = new ShizukuInstaller(activity, script);
        installer.coroutineScope = f.b_2.d(fragment);
        installer.ensureShizukuReady();
        // The message is the script's last output line, so the installer passed shizuku as the
        // first argument.
        assertEquals("last shizuku", result());
        // An output line reading Install anyway brings up the install_anyway_notice toast.
        assertEquals(activity.getString(R.string.install_anyway_notice), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shizukuNotRunningOpensAppOrStore() throws Exception {
        // With f_2.a null and no launcher for the package, the click opens its market page.
        f_2.a = null;
        useShizuku();
        assertEquals("market://details?id=" + SHIZUKU, shadowOf(activity).getNextStartedActivity().getDataString());

        ComponentName main = new ComponentName(SHIZUKU, SHIZUKU + ".Main");
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        ShadowPackageManager packages = shadowOf(activity.getPackageManager());
        packages.addActivityIfNotPresent(main);
        // Once a launcher activity exists, the same click shows shizuku_not_running, and that
        // dialog's positive button starts the activity.
        packages.addIntentFilterForActivity(main, launcher);
        useShizuku();
        assertEquals(activity.getString(R.string.shizuku_not_running), latestMessage());
        click(BUTTON_POSITIVE);
        assertEquals(main, shadowOf(activity).getNextStartedActivity().getComponent());
    }

    @Test
    public void shizukuDeniedForGoodShowsDialog() {
        f_2.d().dontAskAgain = true;
        useShizuku();
        assertEquals(activity.getString(R.string.shizuku_denied), latestMessage());
        click(BUTTON_NEUTRAL);
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + SHIZUKU, settings.getDataString());
    }

    @Test
    public void shizukuAskingHearsListenerAndInstalls() throws Exception {
        useShizuku();
        // With neither flag set, the click leaves f_2.c true.
        assertTrue(f_2.c);
        result();
        // This is the installer the click used; its listener is compared by identity below.
        PermissionResultListener listener = ((ShizukuInstaller) fragment.lazyInstaller.getValue()).permissionListener;
        controller.destroy();
        // After destroy, no entry of f_2.j may still refer to this listener through a.
        assertTrue(f_2.j.stream().noneMatch(holder -> holder.a == listener));
    }

    FileInfo picked(String text) throws Exception {
        // Each call creates a fresh temp directory, so picks never share a file; the name is
        // always Sky.itz.
        File file = new File(Files.createTempDirectory("pick").toFile(), "Sky.itz");
        Files.writeString(file.toPath(), text);
        return new FileInfo(Uri.fromFile(file), "Sky.itz", file.getPath());
    }

    static String read(File file) throws Exception {
        return Files.readString(file.toPath());
    }

    @Test
    public void oppoFamilyPreviewsTheCopiedTheme() throws Exception {
        ReflectionHelpers.setStaticField(Build.class, "MANUFACTURER", "OnePlus");
        FileInfo theme = picked("sky");
        // runBlocking runs fromIntent to completion on this thread, so the preview start is
        // already recorded when it returns.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> new OppoApplyFromIntent(new ThemeInstallRequest(activity, theme)).fromIntent(c));
        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.oplus.themestore.action.PREVIEW_THEME", preview.getAction());
        // The copy lands in Downloads, in a folder named after app_name, and keeps the picked
        // file's name.
        File copy = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), activity.getString(R.string.app_name) + "/Sky.itz");
        assertEquals(copy.getPath(), preview.getStringExtra("oppo_preview_theme_path"));
        assertEquals("sky", read(copy));
    }

    @Test
    public void vivoThemeBecomesTargetItzOnceWatchedIsGone() throws Exception {
        File dir = VivoThemeFileInstaller.themeDir, itz = new File(dir, "Sky.itz"), zmod = new File(dir, "Sky.zmod");
        dir.mkdirs();
        // Sky.itz already exists with other content, so install writes the pick to Sky.zmod beside
        // it.
        Files.writeString(itz.toPath(), "store");
        fragment.vivoInstaller.install(picked("mine"));
        assertEquals("mine", read(zmod));
        SharedPreferences prefs = android.preference.PreferenceManager.getDefaultSharedPreferences(activity);
        assertEquals(dir.getPath(), prefs.getString("dir_name", null));
        // Default SharedPreferences keep the directory and the base name without its extension.
        assertEquals("Sky", prefs.getString("target_name", null));

        // The install started a service; building it from that intent and sending one start
        // command brings up VivoWatcher.
        VivoWatcher watcher = Robolectric.buildService(VivoWatcher.class, shadowOf(activity).getNextStartedService())
                .create().startCommand(0, 1).get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(VivoWatcher.status == 1 && zmod.exists());
        itz.delete();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // Deleting Sky.itz and advancing the looper 500 ms lets the watcher move the .zmod over
        // it, so Sky.itz now holds mine.
        assertTrue(read(itz).equals("mine") && !zmod.exists());
        assertEquals(activity.getString(R.string.vivo_ready_apply_notice), ShadowToast.getTextOfLatestToast());
        assertTrue(shadowOf(watcher).isStoppedBySelf());

        Files.writeString(zmod.toPath(), "again");
        // Run directly, ZmodFinalizer still turns the current .zmod into Sky.itz, even though its
        // first argument names a file that doesn't exist.
        new ZmodFinalizer(new File(dir, "gone"), null, watcher).run();
        assertEquals("again", read(itz));
    }

    // The phone's storage provider.
    public static class Documents extends ContentProvider {
        /**
         * Static so the provider instance Robolectric creates and the test share one root; it is
         * set before any query.
         */
        static File root;

        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            String id = DocumentsContract.getDocumentId(uri);
            // Ids look like primary:<path>, and substring(8) drops the eight-character primary:
            // prefix, so primary:.dwd checks root/.dwd. A missing file gives an empty cursor, and
            // a one-column projection is assumed.
            if (new File(root, id.substring(8)).exists()) cursor.addRow(new Object[]{id});
            return cursor;
        }

        public boolean onCreate() { return true; }
        public String getType(Uri uri) { return null; }
        /**
         * Writes are ignored: insert returns null, and delete and update report 0 rows.
         */
        public Uri insert(Uri uri, ContentValues values) { return null; }
        public int delete(Uri uri, String selection, String[] args) { return 0; }
        public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Test
    public void storageHelperFindsDwdAndWritableGrant() throws Exception {
        Documents.root = Files.createTempDirectory("volume").toFile();
        // A primary, emulated, mounted volume rooted at Documents.root, so StorageHelper looks for
        // folders there.
        shadowOf(activity.getSystemService(StorageManager.class)).addStorageVolume(new StorageVolumeBuilder("primary",
                Documents.root, "", android.os.Process.myUserHandle(), "mounted").setIsPrimary(true).setIsEmulated(true).build());
        StorageHelper helper = new StorageHelper(activity);
        // Before .dwd exists there is no tree uri.
        assertNull(helper.getSdcardTreeUri());
        new File(Documents.root, ".dwd").mkdir();
        String authority = "com.android.externalstorage.documents";
        // Once the folder exists, the uri is the external storage document uri for primary:.dwd.
        assertEquals(DocumentsContract.buildDocumentUri(authority, "primary:.dwd"), helper.getSdcardTreeUri());

        // Queries on this authority now go to Documents, which answers from real files under root.
        Robolectric.setupContentProvider(Documents.class, authority);
        Uri gone = DocumentsContract.buildTreeDocumentUri(authority, "primary:old/.dwd");
        Uri dwd = DocumentsContract.buildTreeDocumentUri(authority, "primary:.dwd");
        ContentResolver resolver = activity.getContentResolver();
        // Released grant first: Robolectric's list, unlike a phone's, is live.
        resolver.takePersistableUriPermission(gone, Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        resolver.takePersistableUriPermission(dwd, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // Neither grant works: one folder is gone, and the other grant is read-only.
        assertNull(helper.findPersistedWritableUri());
        // The lookup released the grant on the missing folder, leaving only the read grant.
        assertEquals(1, resolver.getPersistedUriPermissions().size());
        resolver.takePersistableUriPermission(dwd, Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        // Adding write to the same tree makes it the answer.
        assertEquals(dwd, helper.findPersistedWritableUri());
    }
}
