package app.install2;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.*;
import android.database.*;
import android.net.Uri;
import android.os.*;
import android.os.storage.StorageManager;
import android.provider.DocumentsContract;
import app.install.SettingsFragment;
import app.picker.FileInfo;
import app.vivo.theme.VivoThemeFileInstaller;
import com.valrarel.freemaker.service.VivoWatcher;
import com.valrarel.freemaker.ui.MainActivity;
import com.valrarel.zmod2.R;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.*;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.*;
import org.robolectric.shadows.*;
import org.robolectric.util.ReflectionHelpers;
import vivo.apply.ZmodFinalizer;

@RunWith(RobolectricTestRunner.class)
public class ThemeApplyTest {
    Application app = RuntimeEnvironment.getApplication();

    FileInfo picked(String text) throws Exception {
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
        ThemeInstallRequest request = new ThemeInstallRequest(app, picked("sky"));
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> new OppoApplyFromIntent(request).fromIntent(c));
        Intent preview = shadowOf(app).getNextStartedActivity();
        assertEquals("com.oplus.themestore.action.PREVIEW_THEME", preview.getAction());
        File copy = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Zmod/Sky.itz");
        assertEquals(copy.getPath(), preview.getStringExtra("oppo_preview_theme_path"));
        assertEquals("sky", read(copy));
    }

    @Test
    public void vivoThemeTakesTheTargetNameOnceTheWatchedItzIsGoneAndReplacesAnItzLeft() throws Exception {
        SettingsFragment fragment = (SettingsFragment) Robolectric.buildActivity(MainActivity.class).setup().get()
                .getFragmentManager().findFragmentById(android.R.id.content);
        File dir = VivoThemeFileInstaller.themeDir, itz = new File(dir, "Sky.itz"), zmod = new File(dir, "Sky.zmod");
        dir.mkdirs();
        Files.writeString(itz.toPath(), "store");
        fragment.rootHelper.install(picked("mine"));
        assertEquals("mine", read(zmod));
        SharedPreferences prefs = app.getSharedPreferences(app.getPackageName() + "_preferences", 0);
        assertEquals(dir.getPath(), prefs.getString("dir_name", null));
        assertEquals("Sky", prefs.getString("target_name", null));

        VivoWatcher watcher = Robolectric.buildService(VivoWatcher.class, shadowOf(app).getNextStartedService())
                .create().startCommand(0, 1).get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, VivoWatcher.status);
        assertTrue(zmod.exists());
        itz.delete();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals("mine", read(itz));
        assertFalse(zmod.exists());
        assertEquals(app.getString(R.string.vivo_ready_apply_notice), ShadowToast.getTextOfLatestToast());
        assertTrue(shadowOf(watcher).isStoppedBySelf());

        Files.writeString(zmod.toPath(), "again");
        new ZmodFinalizer(new File(dir, "gone"), null, watcher).run();
        assertEquals("again", read(itz));
    }

    // The phone's storage provider over a folder ("primary:<path>"), and its resolver's new list of grants each call.
    public static class Documents extends ContentProvider {
        static File root;

        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            String id = DocumentsContract.getDocumentId(uri);
            if (new File(root, id.substring(8)).exists()) cursor.addRow(new Object[]{id});
            return cursor;
        }

        public boolean onCreate() { return true; }
        public String getType(Uri uri) { return null; }
        public Uri insert(Uri uri, ContentValues values) { return null; }
        public int delete(Uri uri, String selection, String[] args) { return 0; }
        public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Implements(ContentResolver.class)
    public static class PhoneResolver extends ShadowContentResolver {
        @Implementation
        protected List<UriPermission> getPersistedUriPermissions() {
            return new ArrayList<>(super.getPersistedUriPermissions());
        }
    }

    @Test
    @Config(shadows = PhoneResolver.class)
    public void storageHelperFindsTheDwdFolderAndItsWritableGrant() throws Exception {
        Documents.root = Files.createTempDirectory("volume").toFile();
        shadowOf(app.getSystemService(StorageManager.class)).addStorageVolume(new StorageVolumeBuilder("primary",
                Documents.root, "", android.os.Process.myUserHandle(), "mounted").setIsPrimary(true).setIsEmulated(true).build());
        StorageHelper helper = new StorageHelper(app);
        assertNull(helper.getSdcardTreeUri());
        new File(Documents.root, ".dwd").mkdir();
        String authority = "com.android.externalstorage.documents";
        assertEquals("content://" + authority + "/document/primary%3A.dwd", helper.getSdcardTreeUri().toString());

        Robolectric.setupContentProvider(Documents.class, authority);
        Uri gone = DocumentsContract.buildTreeDocumentUri(authority, "primary:old/.dwd");
        Uri dwd = DocumentsContract.buildTreeDocumentUri(authority, "primary:.dwd");
        ContentResolver resolver = app.getContentResolver();
        resolver.takePersistableUriPermission(dwd, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        resolver.takePersistableUriPermission(gone, Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        assertNull(helper.findPersistedWritableUri());
        assertEquals(1, resolver.getPersistedUriPermissions().size());
        resolver.takePersistableUriPermission(dwd, Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        assertEquals(dwd, helper.findPersistedWritableUri());
    }
}
