/*
 * Builds a preference screen from R.xml.root_preferences and handles a preference passed to e by
 * first scanning for a vendor theme package, then branching on the preference key into activation,
 * iTheme downgrade or theme import. Most branches end by building an l5.b_2 with resource texts
 * and listener objects. Activation may instead send a font broadcast directly, or launch one of
 * two coroutines on the scope from f.b_2.d(this). A ShizukuInstaller is made lazily from
 * themeFile: B forces its creation and gives it that scope, and E later removes its permission
 * listener from hb.f_2.j, so B must run before E. Results of the vendor scan are shared through
 * static fields on VendorSettings.
 */
package app.install;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.XmlResourceParser;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertController;
import androidx.lifecycle.LifecycleCoroutineScopeImpl;
import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceScreen;

import app.font.FontManager;
import app.font.VendorSettings;
import app.install2.ShizukuInstaller;
import app.install2.PermissionResultListener;
import app.markdown.ThemeDialogFactory;
import app.picker.FileInfo;
import app.picker.FilePicker;
import app.util.PackageUtils;
import app.vivo.theme.VivoThemeFileInstaller;

import com.google.android.material.textview.MaterialTextView;
import com.valrarel.zmod2.R;

import java.io.File;
import java.util.List;
import java.util.Locale;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.ArraysKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * The fields m0, o0, p0, r0 and U used below are not declared in this class, so they come from
 * androidx.preference.b_2.
 */
public final class SettingsFragment extends androidx.preference.b_2 {
    public static final int STATE_NONE = 0;

    public FilePicker filePicker;

    public VivoThemeFileInstaller vivoInstaller;
    /**
     * Path from getScriptFile(0). The shell command in showAdbDialog and the ShizukuInstaller are
     * both built from it, so they refer to the same script.
     */
    public final File themeFile;
    public final int stateIdle = 1;
    public final int stateBusy = 2;
    public final int stateDone = 3;
    /**
     * No ShizukuInstaller exists until the first getValue, which B triggers. Later getValue calls,
     * as in E, return that same object.
     */
    public final Lazy<Object> lazyInstaller;

    public SettingsFragment() {
        this.themeFile = FontManager.FontActions.getScriptFile(0);
        ShizukuInitializer lazyInit = new ShizukuInitializer();
        this.lazyInstaller = LazyKt.lazy(lazyInit);

    }

    /**
     * The method is static, so the fragment is passed in explicitly. The command is "sh " followed
     * by themeFile's path; for example, /path/to/script becomes "sh /path/to/script". It is shown
     * with a "> " prefix and given to ClipboardCopyListener for clicks on the command view.
     */
    public static final void showAdbDialog(SettingsFragment fragment) {
        final String command = "sh " + fragment.themeFile;
        View view = fragment.m().inflate(R.layout.dialog_requires_adb, null, false);
        MaterialTextView commandTextView = (MaterialTextView) androidx.activity.p_2.i(view, R.id.command);
        // If the inflated layout lacks a view ID, the method fails at once with that ID's resource
        // name rather than with a later null dereference.
        if (commandTextView == null) {
            String resourceName = view.getResources().getResourceName(R.id.command);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        TextView messageTextView = (MaterialTextView) androidx.activity.p_2.i(view, R.id.message);
        if (messageTextView == null) {

            String resourceName = view.getResources().getResourceName(R.id.message);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        LinearLayout linearLayout = (LinearLayout) view;
        // LinkMovementMethod lets link spans in requires_adb_msg respond to touches.
        messageTextView.setMovementMethod(LinkMovementMethod.getInstance());
        messageTextView.setText(fragment.v(R.string.requires_adb_msg));
        commandTextView.setOnClickListener(new ClipboardCopyListener(fragment, command));
        p9.f_2 spannableBuilder =
                ThemeDialogFactory.create(fragment.Z());
        SpannableStringBuilder charSequence =
                spannableBuilder.e("> " + command);
        List<p9.g_2> processors = spannableBuilder.d;
        // Each processor's c runs before setText and its g runs after it, so each processor sees
        // the same spanned text both before and after it is applied.
        for (p9.g_2 spanProcessor : processors) {
            spanProcessor.c(commandTextView, charSequence);
        }
        commandTextView.setText(charSequence,
                spannableBuilder.a);
        for (p9.g_2 spanProcessor : processors) {
            spanProcessor.g(commandTextView);
        }
        // use_shizuku is wired to ShowInstallerListener and tutorial to OpenTutorialListener, and
        // e() is called only after every part has been set.
        l5.b_2 dialogBuilder = new l5.b_2(fragment.Z());
        dialogBuilder.j(R.string.requires_adb);
        dialogBuilder.k(linearLayout);
        dialogBuilder.h(R.string.use_shizuku,
                new ShowInstallerListener(fragment));
        dialogBuilder.g(R.string.tutorial,
                new OpenTutorialListener(fragment));
        dialogBuilder.e();
    }

    @Override
    public final void B(Bundle savedInstanceState) {
        super.B(savedInstanceState);
        // Each call of B creates fresh helpers that share this fragment, and FilePickHandler
        // becomes the picker's callback.
        VivoThemeFileInstaller vivoThemeFileInstaller = new VivoThemeFileInstaller(this);
        this.vivoInstaller = vivoThemeFileInstaller;
        FilePicker filePickerHelper = new FilePicker(this);
        this.filePicker = filePickerHelper;
        filePickerHelper.callback = new FilePickHandler(this);

        // getValue here forces the lazy ShizukuInstaller into existence, so ShizukuInitializer's
        // X() call happens now rather than during construction. The scope is then attached before
        // any other use of the installer.
        ShizukuInstaller installer = (ShizukuInstaller) this.lazyInstaller.getValue();
        LifecycleCoroutineScopeImpl scope = f.b_2.d(this);
        installer.coroutineScope = scope;

    }

    @Override
    public final void E() {
        U = true;
        // Unregister the installer's listener from the static listener list
        PermissionResultListener permissionListener = ((ShizukuInstaller) this.lazyInstaller.getValue()).permissionListener;
        // removeIf drops every entry of hb.f_2.j for which hb.e_2, built from this installer's
        // listener, returns true.
        hb.f_2.j.removeIf(new hb.e_2(permissionListener));

    }

    @Override
    public final boolean e(Preference preference) {
        PackageManager packageManager = Z().getPackageManager();
        String[] vendors = VendorSettings.vendors;
        String manufacturer = FontManager.manufacturer;
        // Locale.ROOT keeps the vendors lookup independent of the device language, such as Turkish
        // dotted and dotless i.
        String lowerCase = manufacturer.toLowerCase(Locale.ROOT);
        if (ArraysKt.contains(vendors, lowerCase)) {
            String[] themePackages = VendorSettings.themePackages;
            // The loop reads exactly five entries, so themePackages must hold at least five. A
            // package that fails to resolve leaves loadLabel null and is skipped. Each package
            // that resolves overwrites the pending values, so the last one found in array order
            // wins, and the results persist in static fields across calls.
            for (int i = 0; i < 5; i++) {
                String packageName = themePackages[i];
                CharSequence loadLabel;
                try {
                    ApplicationInfo application = PackageUtils.getApplicationInfo(
                            packageManager,
                            packageName);
                    loadLabel = application.loadLabel(packageManager);
                } catch (Exception exception) {
                    loadLabel = null;
                }
                if (loadLabel != null) {
                    VendorSettings.pendingPackage = packageName;
                    String pending = loadLabel.toString();
                    VendorSettings.pendingThemeName = pending;
                }
            }
        }
        if ((VendorSettings.pendingThemeName.length() == 0) | (VendorSettings.pendingPackage.length() == 0)) {
            // This branch is reached only when a pending value is empty, so the second half of the
            // test is always false and only the vendor check matters. Makers not in vendors get
            // not_supported. Listed makers with no theme package found get no_theme_store, filled
            // with model, manufacturer and release.
            if (!ArraysKt.contains(vendors, lowerCase) || !((VendorSettings.pendingThemeName.length() == 0) |
                    (VendorSettings.pendingPackage.length() == 0))) {
                l5.b_2 dialogBuilder = new l5.b_2(Z());
                dialogBuilder.j(R.string.not_supported);
                AlertController.b_2 params = dialogBuilder.a;
                params.f = ThemeDialogFactory.create(Z()).e(v(R.string.no_supported_msg));
                dialogBuilder.h(R.string.ok,
                        null);
                dialogBuilder.e();
            } else {
                l5.b_2 dialogBuilder3 = new l5.b_2(Z());
                p9.f_2 spannableBuilder = ThemeDialogFactory.create(Z());
                String notesText = s().getString(R.string.no_theme_store,
                        Build.MODEL, Build.MANUFACTURER, Build.VERSION.RELEASE);
                SpannableStringBuilder spannedMessage = spannableBuilder.e(notesText);
                AlertController.b_2 params = dialogBuilder3.a;
                params.f = spannedMessage;
                dialogBuilder3.h(R.string.ok,
                        null);
                dialogBuilder3.e();
            }
        } else {
            // Both pending values are set at this point, so the preference key is compared against
            // resource strings to pick a flow.
            String activationKey = v(R.string.activate_key);
            String preferenceKey = preference.A;
            if (Intrinsics.areEqual(preferenceKey, activationKey)) {
                // vivo devices are offered the theme and font choices. For other makers, the
                // broadcast is sent only when activateWithZfont returns true.
                if ("vivo".equalsIgnoreCase(FontManager.manufacturer)) {
                    l5.b_2 dialogBuilder = new l5.b_2(Z());
                    dialogBuilder.j(R.string.notice);
                    dialogBuilder.f(R.string.vivo_permanently_activate_note);
                    dialogBuilder.h(R.string.theme,
                            new VivoThemeCheckListener(this));
                    dialogBuilder.g(R.string.font,
                            new ActivateFontListener(this));
                    dialogBuilder.e();
                } else if (activateWithZfont()) {
                    FontManager.FontActions.sendFontBroadcast(Z());
                }
            } else {
                String ithemeDownloadKey = v(R.string.itheme_down_key);
                if (Intrinsics.areEqual(preferenceKey, ithemeDownloadKey)) {
                    if (!"vivo".equalsIgnoreCase(FontManager.manufacturer)) {
                        Toast.makeText(Z(), R.string.vivo_only, Toast.LENGTH_SHORT).show();
                    } else {
                        // Reads iTheme's package and application info. A publicSourceDir outside
                        // /system counts as a user app: /data/app/x gives isUserApp true, so
                        // uninstall_normally is used and the uninstall action is added.
                        // /system/app/x gives uninstall_with_adb and no uninstall action.
                        PackageManager ithemePm = Z().getPackageManager();
                        PackageInfo ithemePackage = PackageUtils.getPackageInfo(ithemePm, "com.bbk.theme");
                        ApplicationInfo applicationInfo = PackageUtils.getApplicationInfo(ithemePm, "com.bbk.theme");
                        String sourceDir = applicationInfo.publicSourceDir;
                        boolean isUserApp = !sourceDir.startsWith("/system");
                        String ithemeVersion = ithemePackage.versionName;
                        l5.b_2 ithemeDialogBuilder = new l5.b_2(Z());
                        ithemeDialogBuilder.j(R.string.itheme_down_title);
                        int messageResId = (isUserApp) ? R.string.uninstall_normally : R.string.uninstall_with_adb;
                        String ithemeMessage = s().getString(messageResId, ithemeVersion);
                        AlertController.b_2 ithemeParams = ithemeDialogBuilder.a;
                        ithemeParams.f = ithemeMessage;
                        ithemeDialogBuilder.g(R.string.pick_itheme,
                                new PickIThemeListener(this));
                        if (isUserApp) {
                            ithemeDialogBuilder.h(R.string.uninstall,
                                    new UninstallIThemeListener(this));
                        }
                        ithemeDialogBuilder.e();
                    }
                } else {
                    // Any other key lands here. isApplyTheme tells ThemeImportListener whether the
                    // key was apply_theme_key, and the preference's w text is stored in d.
                    String applyThemeKey = v(R.string.apply_theme_key);
                    boolean isApplyTheme = Intrinsics.areEqual(preferenceKey, applyThemeKey);
                    l5.b_2 themeDialogBuilder = new l5.b_2(Z());
                    CharSequence categoryTitle = preference.w;
                    AlertController.b_2 themeDialogBuilderParams = themeDialogBuilder.a;
                    themeDialogBuilderParams.d = categoryTitle;
                    themeDialogBuilderParams.f = v(R.string.apply_theme_note);

                    themeDialogBuilder.h(R.string.file,
                            new ThemeImportListener(isApplyTheme, this));
                    themeDialogBuilder.g(R.string.theme_store,
                            new GoToStoreListener(this));
                    themeDialogBuilder.e();
                }
            }
        }
        // Whichever branch ran, the return value always comes from super.e.
        return super.e(preference);
    }

    @Override
    public final void g0(String rootKey) {
        androidx.preference.e_2 preferenceManager = this.m0;
        if (preferenceManager == null) {
            throw new RuntimeException("This should be called after super.onCreate.");
        }
        Context xmlContext = Z();
        // e stays true only while inflating and attaching, and is reset afterwards. The editor in
        // d, if present, is applied once after attaching.
        preferenceManager.e = true;
        k1.h_2 preferenceInflater = new k1.h_2(xmlContext, preferenceManager);
        XmlResourceParser xmlResourceParser =
                xmlContext.getResources().getXml(R.xml.root_preferences);
        PreferenceGroup prefRootGroup;
        try {
            prefRootGroup = preferenceInflater.c(xmlResourceParser);
        } finally {
            xmlResourceParser.close();
        }
        PreferenceScreen preferenceScreen = (PreferenceScreen) prefRootGroup;
        Preference preference = preferenceScreen;
        preference.s(preferenceManager);
        SharedPreferences.Editor editor = preferenceManager.d;
        if (editor != null) {
            editor.apply();
        }
        boolean screenChanged = false;
        preferenceManager.e = false;
        // F looks up the nested screen. Both a missing key and a non-screen preference fail the
        // instanceof test and throw.
        if (rootKey != null) {
            preference = preferenceScreen.F(rootKey);
            if (!(preference instanceof PreferenceScreen)) {
                throw new IllegalArgumentException("Preference object with key " + rootKey + " is not a PreferenceScreen");
            }
        }
        PreferenceScreen result = (PreferenceScreen) preference;
        androidx.preference.e_2 currentManager = this.m0;
        PreferenceGroup currentScreen = currentManager.g;
        // Before a swap, v is called on the old screen. Passing the same screen leaves
        // screenChanged false, so no rebind message is queued.
        if (result != currentScreen) {
            if (currentScreen != null) {
                currentScreen.v();
            }
            currentManager.g = result;
            screenChanged = true;
        }
        // Only rebind the list when a new screen was set
        if (screenChanged && result != null) {
            o0 = true;
            // The hasMessages check coalesces requests, so at most one message 1 is pending in r0
            // at a time.
            if (p0) {
                Handler handler = this.r0;
                if (!handler.hasMessages(1)) {
                    Message message = handler.obtainMessage(1);
                    message.sendToTarget();
                }
            }
        }

    }

    /**
     * Returns true only when the zfont action resolves and either no secure theme setting exists
     * or the plugin already holds WRITE_SECURE_SETTINGS. Every other path starts a coroutine or
     * builds a prompt itself and returns false.
     */
    public final boolean activateWithZfont() {
        Intent zfontIntent = new Intent("zfont.action.RIGHT_NOW");
        if (PackageUtils.canResolveIntent(Z(), zfontIntent)) {
            String pluginName = FontManager.pluginName;
            Context context = Z();
            ContentResolver contentResolver = context.getContentResolver();
            // This path runs when the secure theme setting exists but the plugin lacks
            // WRITE_SECURE_SETTINGS; it starts the ADB coroutine and falls through to return false.
            if (VendorSettings.SecureSettingChecker.hasSecureThemeSetting(contentResolver) &&
                    context.getPackageManager().checkPermission("android.permission.WRITE_SECURE_SETTINGS",
                            pluginName) != PackageManager.PERMISSION_GRANTED) {
                BuildersKt.launch(f.b_2.d(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        new InstallViaAdbCoroutine(this, null));
            } else {
                return true;
            }
        } else {
            // When the zfont action does not resolve, a secure theme setting sends the work to the
            // ADB coroutine. Otherwise com.example.zfile decides the route: with no launch intent,
            // a prompt wired to ZFileOpenListener is built; with one, InstallViaZFileCoroutine
            // starts.
            ContentResolver contentResolver = Z().getContentResolver();
            if (VendorSettings.SecureSettingChecker.hasSecureThemeSetting(contentResolver)) {
                BuildersKt.launch(f.b_2.d(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        new InstallViaAdbCoroutine(this, null));
            } else if (Z().getPackageManager().getLaunchIntentForPackage("com.example.zfile") == null) {
                l5.b_2 dialogBuilder = new l5.b_2(Z());
                dialogBuilder.j(R.string.zfile_title);
                dialogBuilder.f(R.string.zfile_summary);
                dialogBuilder.h(R.string.install,
                        new ZFileOpenListener(this));
                dialogBuilder.g(R.string.cancel,
                        null);
                dialogBuilder.e();
            } else {
                BuildersKt.launch(f.b_2.d(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        new InstallViaZFileCoroutine(this, null));
            }
        }
        return false;
    }

    /**
     * Takes the text after the last dot, puts the dot back, and compares it exactly and
     * case-sensitively, so allowed entries need their leading dot. With (".ttf", ".otf"), font.ttf
     * passes and FONT.TTF fails. A name with no dot yields "." and fails unless "." is listed.
     */
    public final boolean checkFileExtension(FileInfo fileInfo,
                                            String... allowedExtensions) {
        File selectedFile = new File(fileInfo.path);
        String fileName = selectedFile.getName();
        String substring = StringsKt.substringAfterLast(fileName, '.', "");
        if (ArraysKt.contains(allowedExtensions, ".".concat(substring))) {
            return true;
        }
        Context context = Z();
        // Join the allowed extensions with " | " for the error message
        StringBuilder joined = new StringBuilder();
        // count is incremented before the test, so the separator goes before every entry except
        // the first; (".ttf", ".otf") becomes ".ttf | .otf".
        int count = 0;
        for (String extension : allowedExtensions) {
            if (++count > 1) {
                joined.append(" | ");
            }
            joined.append(extension);
        }
        // On a mismatch the toast names the allowed extensions and the method returns false.
        String errorMessage = s().getString(R.string.wrong_file_selected, joined.toString());
        Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show();
        return false;
    }

    /**
     * Arity 0 matches Function0. invoke runs on the first lazyInstaller.getValue and reads
     * themeFile, which the constructor assigns before the lazy is built.
     */
    final class ShizukuInitializer extends Lambda<Object> implements
            Function0<Object> {
        ShizukuInitializer() {
            super(0);
        }

        @Override
        public final Object invoke() {
            SettingsFragment fragment = SettingsFragment.this;
            return new ShizukuInstaller(fragment.X(), fragment.themeFile);
        }
    }
}
