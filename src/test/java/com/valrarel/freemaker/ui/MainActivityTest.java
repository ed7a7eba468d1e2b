/*
 * Launches MainActivity, gives the background update check a bounded wait to raise a dialog, and
 * then requires the on-screen texts to be exactly the four settings titles in order.
 */
package com.valrarel.freemaker.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valrarel.zmod2.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

// Starts the app as its manifest declares it and prints what the screen shows; the README's start command.
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void startShowsTheSettingsEntries() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The silent update check runs in the background: give it a moment to answer.
        for (int i = 0; i < 30 && ShadowAlertDialog.getLatestAlertDialog() == null; i++) {
            // Real sleeps let the background thread run, and idling the main looper then runs
            // whatever it posted back, such as showing the dialog; 30 rounds of 100 ms cap the
            // wait near 3 seconds.
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        List<String> texts = new ArrayList<>();
        collectTexts(activity.findViewById(android.R.id.content), texts);
        System.out.println("Title: " + activity.getTitle() + "\nScreen: " + texts);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The dialog is optional: with no answer in time, or a dialog already closed, only the
        // screen texts are printed.
        if (dialog != null && dialog.isShowing()) {
            System.out.println("Dialog: " + shadowOf(dialog).getTitle() + "\n" + shadowOf(dialog).getMessage());
        }
        // The comparison is exact and ordered, so any further TextView on screen, such as a
        // summary line, fails it.
        assertEquals(Arrays.asList(activity.getString(R.string.activate_title), activity.getString(R.string.apply_theme_title),
                activity.getString(R.string.apply_font_title), activity.getString(R.string.itheme_down_title)), texts);
    }

    /**
     * Depth first, children in index order; a TextView, including subclasses such as Button, is
     * recorded and not searched further, and other views that are not groups are skipped.
     */
    private static void collectTexts(View view, List<String> texts) {
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
