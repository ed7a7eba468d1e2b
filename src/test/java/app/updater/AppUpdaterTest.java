/*
 * Robolectric tests for the update check. A local HttpServer on a free port serves whatever the
 * pages map holds for a path, and the freemakerz.update system property points the check at that
 * path. The check runs when MainActivity starts and again from the first menu item. isLatest is
 * also called directly on parsed JSON to pin down how hash, versionCode and update_mode decide the
 * result.
 */
package app.updater;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.os.Build;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;
import com.valrarel.freemaker.ui.MainActivity;

import java.net.InetSocketAddress;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;

import json.JsonParser;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.*;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class AppUpdaterTest {
    private static final String ON_LATEST = "You are on the latest version";
    // path -> status, content type, body
    private final ConcurrentHashMap<String, String[]> pages = new ConcurrentHashMap<>();
    private HttpServer server;
    private String base;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, which is read back into base after start;
        // backlog 0 means the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            // Paths nobody served answer 404 with the body gone, which the check reports as
            // Status=404.
            String[] page = pages.getOrDefault(ex.getRequestURI().getPath(), new String[]{"404", "text/html", "gone"});
            byte[] body = page[2].getBytes();
            ex.getResponseHeaders().set("Content-Type", page[1]);
            ex.sendResponseHeaders(Integer.parseInt(page[0]), body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        server.stop(0);
        // Cleared so no later test's activity reads this server's URL.
        System.clearProperty("freemakerz.update");
    }

    private static String json(long versionCode, String more) {
        // more is spliced in before the closing brace, so it must start with a comma; json(5, "")
        // ends right after versionCode 5.
        return "{\"title\":\"Update\",\"message\":\"**New** version\",\"versionCode\":" + versionCode + more + "}";
    }

    // Braces around the post body break the JSON when the whole page is read.
    private static String blogPost(String json) {
        // The JSON sits in a div with the classes post-body and entry-content, between the sidebar
        // and footer braces.
        return "<html><body><p>{ sidebar }</p><div class=\"post-body entry-content\">" + json + "</div><p>{ footer }</p></body></html>";
    }

    private void serve(String path, String type, String body) {
        pages.put(path, new String[]{"200", type, body});
    }

    private MainActivity start(String path) {
        // Set before the activity is built, since the check runs as it starts.
        System.setProperty("freemakerz.update", base + path);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    // The fetch runs on an IO thread and comes back through the main looper.
    private static void await(BooleanSupplier condition) throws Exception {
        // Up to 250 rounds of 20 ms, about 5 s; if the condition never holds, the final assertTrue
        // fails.
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    // The menu item's check: the checking toast, then a second toast or a dialog.
    private static String checkFromMenu(MainActivity activity) throws Exception {
        int toasts = ShadowToast.shownToastCount();
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(activity).clickMenuItem(0);
        // The wait ends at two new toasts, the checking one and the answer, or at a dialog other
        // than the one seen before. Counts taken before the click keep older toasts and dialogs
        // from matching.
        await(() -> ShadowToast.shownToastCount() == toasts + 2 || ShadowAlertDialog.getLatestAlertDialog() != before);
        // Returns the latest toast even when a dialog ended the wait, so callers rely on it only
        // where a toast is expected.
        return ShadowToast.getTextOfLatestToast();
    }

    private static String click(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        idle();
        // Returns the button label, so a test checks its text and its action in one step.
        return dialog.getButton(which).getText().toString();
    }

    @Test
    public void checkOnStartShowsDialogAndMenuCheckShowsEachOutcome() throws Exception {
        // update_mode all offers the update on every device, and playstore and download feed the
        // two buttons.
        String more = ",\"update_mode\":{\"all\":true},\"playstore\":\"z.app\",\"download\":\"http://z/a.apk\"";
        serve("/blogspot.com/update", "text/html", blogPost(json(6, more)));
        MainActivity activity = start("/blogspot.com/update");
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Update", shadowOf(dialog).getTitle().toString());
        // The ** markers are gone: the message shows New, not **New**.
        assertEquals("New version", shadowOf(dialog).getMessage().toString());
        assertTrue(shadowOf(dialog).isCancelable());
        assertEquals("Play Store", click(dialog, DialogInterface.BUTTON_POSITIVE));
        // The Play Store button opens the details URL built from playstore.
        assertEquals("https://play.google.com/store/apps/details?id=z.app",
                shadowOf(activity).getNextStartedActivity().getDataString());
        assertEquals("Other", click(dialog, DialogInterface.BUTTON_NEUTRAL));
        // Other opens the download URL as given.
        assertEquals("http://z/a.apk", shadowOf(activity).getNextStartedActivity().getDataString());

        serve("/blogspot.com/update", "text/html", blogPost(json(8, more)));
        checkFromMenu(activity);
        // At versionCode 8 the dialog can't be cancelled, while 6 gave a cancelable one.
        assertFalse(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).isCancelable());
        serve("/blogspot.com/update", "text/html", blogPost(json(5, more)));
        assertEquals(ON_LATEST, checkFromMenu(activity));
    }

    @Test
    public void jsonComesFromPostBodyOnBlogPagesElseFromBody() throws Exception {
        serve("/blogspot.com/post", "text/html", "<body>no post here { \"versionCode\": 5 } end</body>");
        MainActivity blog = start("/blogspot.com/post");
        // A blog path without the post-body div still finds versionCode 5 in the body text.
        assertEquals(ON_LATEST, checkFromMenu(blog));
        serve("/blogspot.com/post", "text/html", blogPost(json(5, "")));
        assertEquals(ON_LATEST, checkFromMenu(blog));

        MainActivity plain = start("/page");
        // Nothing is served here yet, so the 404 status reaches the toast.
        assertTrue(checkFromMenu(plain).contains("Status=404"));
        serve("/page", "text/html", blogPost(json(5, "")));
        // Off the blog path the post-body div isn't singled out, so the same page no longer reads
        // as latest.
        assertNotEquals(ON_LATEST, checkFromMenu(plain));
        serve("/page", "text/plain", "x " + json(5, "") + " y");
        // Plain text is searched for the JSON between the other words.
        assertEquals(ON_LATEST, checkFromMenu(plain));
        serve("/page", "text/html", "<p>nothing to read</p>");
        // HTML with no JSON in it doesn't read as latest.
        assertNotEquals(ON_LATEST, checkFromMenu(plain));
        serve("/page", "image/png", json(5, ""));
        assertTrue(checkFromMenu(plain).startsWith("Unhandled content type"));
        // An image type is refused on its content type alone, and none of these checks opened a
        // dialog.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    private static boolean isLatest(AppUpdater updater, String json) {
        return updater.isLatest((UpdateModel) new JsonParser().parse(json));
    }

    @Test
    public void isLatestComparesHashThenVersionThenUpdateMode() throws Exception {
        MainActivity activity = start("/");
        // Built directly with null as the second argument; only isLatest is used.
        AppUpdater updater = new AppUpdater(activity, null);
        assertTrue(isLatest(updater, json(5, ",\"update_mode\":{\"all\":true}")));
        assertFalse(isLatest(updater, json(6, ",\"update_mode\":{\"all\":true}")));
        // Without update_mode, versionCode 6 still counts as latest.
        assertTrue(isLatest(updater, json(6, "")));
        ReflectionHelpers.setStaticField(Build.class, "MANUFACTURER", "Vivo");
        // Build's capitalised manufacturer matches the lower-case list entry, so the list match
        // ignores case.
        assertFalse(isLatest(updater, json(6, ",\"update_mode\":{\"manufacturer\":[\"vivo\"]}")));
        // With a manufacturer list that doesn't include this device, 6 stays latest.
        assertTrue(isLatest(updater, json(6, ",\"update_mode\":{\"manufacturer\":[\"oppo\"],\"sdkVersion\":[34]}")));
        // An sdkVersion list holding the running SDK_INT is enough to offer 6.
        assertFalse(isLatest(updater, json(6, ",\"update_mode\":{\"sdkVersion\":[" + Build.VERSION.SDK_INT + "]}")));

        SigningInfo signing = new SigningInfo();
        Signature[] signers = {new Signature("0a0b0c")};
        ((ShadowSigningInfo) Shadow.extract(signing)).setSignatures(signers);
        // The package's signing info now holds this one signature, so getSignatureHash of the same
        // signers gives the installed hash.
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName()).signingInfo = signing;
        String installed = AppInfo.getSignatureHash(signers);
        // Spaces around the hash are ignored, so the padded value still matches.
        assertTrue(isLatest(updater, json(4, ",\"hash\":\" " + installed + " \"")));
        // A different hash makes the check report not latest, even at versionCode 4 with no
        // update_mode.
        assertFalse(isLatest(updater, json(4, ",\"hash\":\"another\"")));
    }
}
