package scratch;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import app.font.FontManager;
import app.font.VendorSettings;
import app.install.SettingsFragment;
import com.valrarel.freemaker.ui.MainActivity;
import com.valrarel.zmod2.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPackageManager;

@RunWith(RobolectricTestRunner.class)
public class ScratchSettingsTest {
    @Test
    public void buttons() throws Exception {
        FontManager.manufacturer = "vivo";
        VendorSettings.pendingPackage = VendorSettings.pendingThemeName = "";
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        SettingsFragment fragment = (SettingsFragment) activity.getFragmentManager().findFragmentById(android.R.id.content);
        ShadowPackageManager packages = shadowOf(activity.getPackageManager());
        ComponentName store = new ComponentName("com.bbk.theme", "com.bbk.theme.Main");
        packages.addActivityIfNotPresent(store);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        packages.addIntentFilterForActivity(store, launcher);
        packages.getInternalMutablePackageInfo("com.bbk.theme").versionName = "1";
        packages.getInternalMutablePackageInfo("com.bbk.theme").applicationInfo.publicSourceDir = "/data/app/x";
        for (int i = 0; i < 4; i++) System.out.println("entry " + ((android.widget.TextView) fragment.entryList.getChildAt(i)).getText());
        // apply font -> Theme store / File
        fragment.entryList.getChildAt(2).performClick(); shadowOf(Looper.getMainLooper()).idle();
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        d.getButton(AlertDialog.BUTTON_NEGATIVE).performClick(); shadowOf(Looper.getMainLooper()).idle();
        System.out.println("store: " + shadowOf(activity).getNextStartedActivity());
        fragment.entryList.getChildAt(2).performClick(); shadowOf(Looper.getMainLooper()).idle();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick(); shadowOf(Looper.getMainLooper()).idle();
        System.out.println("file: " + shadowOf(activity).getNextStartedActivityForResult().intent + " " + String.join(",", fragment.shizukuHelper.extensions));
        // itheme
        fragment.entryList.getChildAt(3).performClick(); shadowOf(Looper.getMainLooper()).idle();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick(); shadowOf(Looper.getMainLooper()).idle();
        System.out.println("uninstall: " + shadowOf(activity).getNextStartedActivity());
        fragment.entryList.getChildAt(3).performClick(); shadowOf(Looper.getMainLooper()).idle();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick(); shadowOf(Looper.getMainLooper()).idle();
        System.out.println("pick itheme: " + shadowOf(activity).getNextStartedActivityForResult().intent + " " + String.join(",", fragment.shizukuHelper.extensions));
        // activate on vivo -> Font
        fragment.entryList.getChildAt(0).performClick(); shadowOf(Looper.getMainLooper()).idle();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick(); shadowOf(Looper.getMainLooper()).idle();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("font: " + ShadowAlertDialog.getLatestAlertDialog() + " " + shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick(); shadowOf(Looper.getMainLooper()).idle();
        System.out.println("zfile install: " + shadowOf(activity).getNextStartedActivity());
        SettingsFragment.showAdbDialog(fragment);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick(); shadowOf(Looper.getMainLooper()).idle();
        System.out.println("tutorial: " + shadowOf(activity).getNextStartedActivity());
        android.widget.TextView cmd = ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.command);
        System.out.println("cmd spans: " + cmd.getText() + " " + ((android.text.Spanned) cmd.getText()).getSpans(0, 3, Object.class).length);
        activity.finish();
        System.out.println("destroy ok");
    }
}
