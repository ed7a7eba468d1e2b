/*
 * Robolectric tests that drive small internal pieces of an ad library directly, filling their
 * public fields by hand instead of going through the library's own setup. Each test checks one
 * observable result: a row in an in-memory SQLite table, entries recorded on a tracker object, a
 * drawable's width-to-height ratio, Base64 and JSON text, a dependency order, or the numeric codes
 * of failed reflective calls. The tests share nothing but the application context, so they can run
 * in any order.
 */
package com.google.android.gms.internal.ads;

import static org.junit.Assert.*;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.*;
import android.provider.Settings;
import android.util.JsonWriter;
import android.view.MotionEvent;
import data.holder.ProviderHolder;
import java.io.*;
import java.util.*;
import org.junit.*;
import org.junit.function.ThrowingRunnable;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class AdSdkPiecesTest {
    final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void snapshotStoredUnlessSwitchedOff() throws Exception {
        Settings.Global.putInt(context.getContentResolver(), "airplane_mode_on", 1);
        m11 source = new m11();
        source.r = new n11();
        source.r.t = context;
        source.r.w = new h11();
        source.r.w.latest = 1234;
        // SQLiteDatabase.create(null) opens a private in-memory database, so the contents table
        // starts absent and only what e_4 writes during this test can be counted.
        SQLiteDatabase database = SQLiteDatabase.create(null);
        // Two passes run on the same database, with k3.d1 built from true and then false; e_4 must
        // return null both times, yet only one pass may leave a row.
        for (boolean off : new boolean[] {true, false}) {
            source.r.r = new k3.d1(off);
            assertNull(new l11(source, false, new ArrayList<>(List.of(7)), new mi(), new si()).e_4(database));
        }
        Cursor row = database.rawQuery("SELECT time, data FROM contents", null);
        assertEquals(1, row.getCount());
        row.moveToFirst();
        // The stored time is the value placed in source.r.w.latest, not the current clock.
        assertEquals(1234, row.getLong(0));
    }

    @Test
    public void completionTellsTracker() {
        nl1 tracker = new nl1();
        hl1 entry = new hl1(), ignored = new hl1(), failed = new hl1();
        // A completion with the flag true marks the entry succeeded and hands it to tracker.sent.
        new ll1(tracker, entry, true).f("done");
        assertTrue(entry.succeeded);
        assertEquals(List.of(entry), tracker.sent);
        // A failure with the flag false and recordsFailures unset must leave the entry's error
        // untouched.
        new ll1(tracker, ignored, false).l(new Exception());
        assertNull(ignored.error);
        // With recordsFailures set, the failure is kept on the entry, clears the earlier success
        // and puts the entry in tracker.taken.
        failed.recordsFailures = failed.succeeded = true;
        Exception error = new Exception();
        new ll1(tracker, failed, false).l(error);
        assertSame(error, failed.error);
        assertFalse(failed.succeeded);
        assertEquals(List.of(failed), tracker.taken);
    }

    @Test
    public void mediaRatioAndImage() {
        ShapeDrawable shape = new ShapeDrawable();
        shape.setIntrinsicWidth(400);
        shape.setIntrinsicHeight(200);
        // 400 wide by 200 high gives 400 / 200 = 2.
        assertEquals(2f, oo0.r4(new j4.b_2(shape)), 0);
        // A ColorDrawable has no intrinsic size and null has no drawable; the two results are
        // checked only as a sum of 0.
        assertEquals(0f, oo0.r4(new j4.b_2(new ColorDrawable())) + oo0.r4(null), 0);
        yo0 source = new yo0();
        oo0 content = new oo0(source);
        // content.g() prefers content.r, then the image of its yo0 source, and gives null when
        // neither is set.
        assertNull(content.g());
        source.image = new gn();
        source.image.drawable = new j4.b_2(shape);
        assertSame(source.image.drawable, content.g());
        content.r = new j4.b_2(shape);
        assertSame(content.r, content.g());
    }

    @Test
    public void encodedProtoIsUrlSafeUnpaddedBase64() {
        // A null array gives null instead of throwing.
        assertNull(ProviderHolder.encodeProtoToBase64(null));
        // These bytes would put + and / in standard Base64, since 0xFB 0xFF 0x00 encode to "+/8A",
        // and the lone 0x01 would need padding ("AQ=="); the check accepts output with none of =,
        // +, / or a newline.
        String encoded = ProviderHolder.encodeProtoToBase64(new byte[] {-5, -1, 0, 1});
        assertFalse(encoded.matches(".*[=+/\n].*"));
    }

    @Test
    public void dependenciesFirstAndCyclesThrow() {
        // secondary is used as a map from a node to the names it depends on: "app" needs "net" and
        // "db", and "db" also needs "net".
        ProviderHolder graph = new ProviderHolder();
        Map<String, List<String>> links = (t.h_2) graph.secondary;
        links.put("app", new ArrayList<>(List.of("net", "db")));
        links.put("db", new ArrayList<>(List.of("net")));
        ArrayList<Object> order = new ArrayList<>();
        // visitNode appends a node only after all its dependencies, and the shared set keeps "net"
        // from being added twice although two nodes point at it.
        graph.visitNode("app", order, new HashSet());
        assertEquals(List.of("net", "db", "app"), order);
        // net now needs app, closing the cycle app, net, app, which visitNode must reject with a
        // RuntimeException rather than recurse forever.
        links.put("net", new ArrayList<>(List.of("app")));
        assertThrows(RuntimeException.class, () -> graph.visitNode("app", new ArrayList(), new HashSet()));
    }

    @Test
    public void requestParamsAsJson() throws Exception {
        // Runs once with a body and once with none; a null payload leaves the "body" key out
        // entirely.
        for (byte[] payload : Arrays.asList("hi".getBytes(), null)) {
            StringWriter text = new StringWriter();
            // b writes a "params" member, so it needs an object already open on the writer.
            JsonWriter writer = new JsonWriter(text).beginObject();
            new ProviderHolder("u", "POST", Map.of("Accept", "a"), payload).b(writer);
            writer.endObject().close();
            // "hi" is "aGk=" in Base64 and the expected text ends it with a newline, so the body
            // is padded Base64 with a line break, unlike encodeProtoToBase64's output.
            assertEquals("{\"params\":{\"firstline\":{\"uri\":\"u\",\"verb\":\"POST\"},\"headers\":[{\"name\":\"Accept\","
                    + "\"value\":\"a\"}]" + (payload == null ? "" : ",\"body\":\"aGk=\\n\"") + "}}", text.toString());
        }
    }

    @Test
    public void buildNeedsEachPart() {
        // Building with the first, second and last parts null must fail with IllegalStateException
        // instead of producing an object.
        assertThrows(IllegalStateException.class, () -> new ProviderHolder(null, null, "unit", null).build());
    }

    /**
     * Target for ProviderHolder's reflective calls: each method name is one the holder looks up,
     * and each body gives a known answer.
     */
    public static class Native {
        public Map touch;
        public Boolean init() { return true; }
        /**
         * Text that is not a number, on which getLcsValue is expected to fail with code 2006.
         */
        public String lcs() { return "no number"; }
        public void close() {}
        public void he(Map event) { touch = event; }
        /**
         * Returns the second map's size as one byte, so the test sees how many entries the holder
         * passed in that position.
         */
        public byte[] xss(Map first, Map second) { return new byte[] {(byte) second.size()}; }
    }

    /**
     * Runs the call, requires an ap1 to be thrown and gives its code.
     */
    static int code(ThrowingRunnable call) {
        return assertThrows(ap1.class, call).code;
    }

    @Test
    public void reflectedCallsReportOrFailWithCodes() throws Exception {
        Native primary = new Native();
        un1 reports = new un1();
        ProviderHolder holder = new ProviderHolder(primary, null, null, reports);
        // A plain Object has none of Native's methods, so every reflective call on broken fails to
        // find its target.
        ProviderHolder broken = new ProviderHolder(new Object(), null, null, reports);
        // ACTION_DOWN at x 1, y 2, with down and event times 0 and no meta state.
        MotionEvent event = MotionEvent.obtain(0, 0, 0, 1, 2, 0);
        assertTrue(holder.initNative());
        holder.closeNative();
        holder.sendTouchEvent(event);
        // sendTouchEvent wraps the event in a map under "evt" before passing it to he.
        assertSame(event, primary.touch.get("evt"));
        assertArrayEquals(new byte[] {1}, holder.computeSignature(new HashMap(Map.of("k", "v"))));
        // computeSignature on a target without the method gives null instead of throwing an ap1.
        assertNull(broken.computeSignature(null));
        assertEquals(List.of(2006, 2001, 2003, 2005), List.of(code(holder::getLcsValue), code(broken::initNative),
                code(broken::closeNative), code(() -> broken.sendTouchEvent(event))));
        // Only the first four characters of each report are compared, and exactly three reports in
        // this order are expected from the calls above.
        assertEquals(List.of("3001", "3003", "2007"), reports.reports.stream().map(s -> s.substring(0, 4)).toList());
    }
}
