/*
 * Robolectric tests of AppOpenAdManager driven through MainActivity's lifecycle. start boots the
 * activity and takes the manager from the process-lifecycle owner w_2.y, whose observers' g runs
 * on each return to the foreground. foreground sends the activity through stop and restart, drains
 * the main looper and returns the latest dialog, which is how a shown ad appears in these tests.
 * Loaded ads are compared by identity to tell whether a fresh one was requested.
 */
package com.valrarel.freemaker.ads;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import androidx.activity.p_2;
import androidx.lifecycle.w_2;
import com.onesignal.u3_2;
import com.valrarel.freemaker.ui.MainActivity;
import java.util.Date;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AppOpenAdsTest {
    ActivityController<MainActivity> controller;
    AppOpenAdManager manager;

    @BeforeClass
    public static void pushId() {
        // Set before any test boots MainActivity, so the push SDK starts with this app ID; the
        // first test checks that it reached u3_2.appId.
        System.setProperty("freemakerz.oneSignal", "push-app");
    }

    // Starts MainActivity: the app's first foreground.
    void start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        // w_2.a empties its observer list when a new Application boots, so the first observer is
        // the one registered during this start.
        manager = (AppOpenAdManager) w_2.y.observers.get(0);
    }

    // The app leaves the foreground and comes back; gives the ad shown, if any.
    Dialog foreground() {
        // stop takes the started count to 0 and restart starts the activity again, which w_2
        // treats as a return to the foreground.
        controller.pause().stop().restart();
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void startLoadsNextForegroundShowsDismissalLoadsNext() {
        start();
        assertEquals("push-app", u3_2.appId);
        assertTrue(i3.t2_2.b().d);
        d3.a_2 first = manager.appOpenAd;
        assertNotNull(first);
        assertNull(ShadowDialog.getLatestDialog());
        Dialog ad = foreground();
        assertTrue(ad.isShowing() && manager.isShowingAd);
        ad.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(manager.isShowingAd);
        assertNotSame(first, manager.appOpenAd);
        assertNotNull(manager.appOpenAd);
    }

    @Test
    public void adLoadedFourHoursAgoIsReplacedNotShown() {
        start();
        d3.a_2 first = manager.appOpenAd;
        // 14400000 ms is 4 hours; moving the load time back that far makes the ad too old to show,
        // so it is replaced instead.
        manager.loadTimeMillis -= 14400000L;
        assertNull(foreground());
        assertNotSame(first, manager.appOpenAd);
        // 14340000 ms is 3 h 59 min, one minute inside the limit, so the current ad is shown.
        manager.loadTimeMillis = new Date().getTime() - 14340000L;
        assertNotNull(foreground());
    }

    @Test
    public void failuresToShowOrLoadReset() {
        start();
        d3.a_2 first = manager.appOpenAd;
        // Showing over a finished activity fails; the manager must clear isShowingAd and load a
        // replacement.
        controller.get().finish();
        assertNull(foreground());
        assertFalse(manager.isShowingAd);
        assertNotSame(first, manager.appOpenAd);
    }

    @Test
    public void rotationIsNoReturnToForeground() {
        start();
        // recreate stops the activity with isChangingConfigurations true, so w_2 skips g on the
        // start that follows.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void premiumShowsNothing() {
        // p_2.r is a static flag that outlives the test, so finally resets it for the tests that
        // follow.
        p_2.r = true;
        try {
            start();
            assertNull(foreground());
            assertNull(manager.appOpenAd);
        } finally {
            p_2.r = false;
        }
    }
}
