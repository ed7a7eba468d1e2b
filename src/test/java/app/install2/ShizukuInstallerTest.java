package app.install2;

import static android.content.DialogInterface.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import android.os.*;
import android.provider.Settings;
import app.font.FontManager;
import app.install.SettingsFragment;
import com.valrarel.freemaker.ui.MainActivity;
import com.valrarel.zmod2.R;
import hb.f_2;
import java.io.File;
import java.nio.file.Files;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class ShizukuInstallerTest {
    static final String SHIZUKU = "moe.shizuku.privileged.api";
    ActivityController<MainActivity> controller;
    MainActivity activity;
    SettingsFragment fragment;

    @Before
    public void start() {
        f_2.a = new Binder();
        f_2.c = f_2.d = f_2.d().granted = f_2.d().dontAskAgain = false;
        f_2.j.clear();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        fragment = (SettingsFragment) activity.getFragmentManager().findFragmentById(android.R.id.content);
    }

    // "Use Shizuku" in the ADB dialog.
    void useShizuku() {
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

    // The install result, once the script has run.
    String result() throws InterruptedException {
        Intent started = null;
        for (int i = 0; i < 200 && started == null; i++, Thread.sleep(25)) {
            shadowOf(Looper.getMainLooper()).idle();
            started = shadowOf(activity).getNextStartedActivity();
        }
        assertEquals("zfont.action.PLUGIN_INSTALL_RESULT", started.getAction());
        return started.getStringExtra("message");
    }

    @Test
    public void grantedInstallRunsTheScriptAndSendsItsLastLine() throws Exception {
        f_2.d().granted = true;
        useShizuku();
        assertEquals(activity.getString(R.string.installing), ShadowToast.getTextOfLatestToast());
        assertTrue(result().endsWith(FontManager.pluginName + ", then run this again"));

        File script = File.createTempFile("install", ".sh");
        Files.writeString(script.toPath(), "echo 'tap Install Anyway'\necho \"last $1\"\n");
        ShizukuInstaller installer = new ShizukuInstaller(activity, script);
        installer.scope = f.b_2.d(fragment);
        installer.ensureShizukuReady();
        assertEquals("last shizuku", result());
        assertEquals(activity.getString(R.string.install_anyway_notice), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void notRunningOpensShizukuOrItsStorePage() throws Exception {
        f_2.a = null;
        useShizuku();
        assertEquals("market://details?id=" + SHIZUKU, shadowOf(activity).getNextStartedActivity().getDataString());

        ComponentName main = new ComponentName(SHIZUKU, SHIZUKU + ".Main");
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(main);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(main, launcher);
        useShizuku();
        assertEquals(activity.getString(R.string.shizuku_not_running), latestMessage());
        click(BUTTON_POSITIVE);
        assertEquals(main, shadowOf(activity).getNextStartedActivity().getComponent());
    }

    @Test
    public void deniedForGoodShowsTheDeniedDialog() {
        f_2.d().dontAskAgain = true;
        useShizuku();
        assertEquals(activity.getString(R.string.shizuku_denied), latestMessage());
        click(BUTTON_NEUTRAL);
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals(SHIZUKU, settings.getData().getSchemeSpecificPart());
        click(BUTTON_NEGATIVE);
        assertEquals("market://details?id=" + SHIZUKU, shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void askingGetsTheAnswerThroughTheListenerAndInstalls() throws Exception {
        useShizuku();
        assertTrue(f_2.c);
        assertNotNull(result());
        ThemeListener listener = ((ShizukuInstaller) fragment.lazyHelper.a()).getListener();
        controller.destroy();
        assertTrue(f_2.j.stream().noneMatch(holder -> holder.a == listener));
    }
}
