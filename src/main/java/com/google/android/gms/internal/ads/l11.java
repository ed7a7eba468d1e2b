/*
 * Runs as a callback that receives an open SQLiteDatabase and, unless a check on the shared source
 * state returns true, builds a pi message. The message holds the captured entries, the airplane
 * and wifi settings, a status from the services object, tracker counters, the two captured values
 * and the current time. The message is serialized to bytes and handed to two helper calls on the
 * database. The five fields are set once at construction and only read afterwards.
 */
package com.google.android.gms.internal.ads;

import android.content.ContentResolver;
import android.database.sqlite.SQLiteDatabase;
import android.provider.Settings;

import java.util.ArrayList;

public final class l11 implements ck1 {
    public final m11 q;
    public final boolean r;
    public final ArrayList s;
    public final mi t;
    public final si u;

    public l11(m11 source, boolean flag, ArrayList entries, mi miValue, si siValue) {
        this.q = source;
        this.r = flag;
        this.s = entries;
        this.t = miValue;
        this.u = siValue;
    }

    @Override // com.google.android.gms.internal.ads.ck1
    public final Object e_4(Object obj) {
        m11 source = this.q;
        boolean flag = this.r;
        ArrayList entries = this.s;
        mi miValue = this.t;
        si siValue = this.u;
        SQLiteDatabase database = (SQLiteDatabase) obj;
        // The whole record is skipped when G() on the nested object returns true; in either case
        // the method returns null.
        if (!((k3.d1) source.r.r).G()) {
            n11 state = source.r;
            eb2 builder = pi.G();
            // Every field write below uses the same pair of calls: builder.i() followed by a
            // static pi setter on builder.r.
            builder.i();
            pi.O((pi) builder.r, entries);
            ContentResolver contentResolver = state.t.getContentResolver();
            // 2 while airplane mode is on, otherwise 1
            int airplaneMode = Settings.Global.getInt(contentResolver, "airplane_mode_on", 0) != 0 ? 2 : 1;
            builder.i();
            pi.x((pi) builder.r, airplaneMode);
            h3.s_2 services = h3.s_2.A;
            int status = services.e.d(state.t, state.v);
            builder.i();
            pi.y((pi) builder.r, status);
            h11 tracker = state.w;
            long syncedValue;
            // c is the only tracker value read inside a block synchronized on tracker.h; the
            // others are read through methods without taking that lock here.
            synchronized (tracker.h) {
                syncedValue = tracker.c;
            }
            builder.i();
            pi.M((pi) builder.r, syncedValue);
            long longValue = state.w.b();
            builder.i();
            pi.N((pi) builder.r, longValue);
            int intValue = state.w.a();
            builder.i();
            pi.Q((pi) builder.r, intValue);
            builder.i();
            pi.R((pi) builder.r, siValue);
            builder.i();
            pi.P((pi) builder.r, miValue);
            int count = state.x;
            builder.i();
            pi.z((pi) builder.r, count);
            // flag becomes 2 when true and 1 when false, the same encoding used for the airplane
            // and wifi settings.
            int mode = flag ? 2 : 1;
            builder.i();
            pi.Y((pi) builder.r, mode);
            long latestValue = state.w.d();
            builder.i();
            pi.S((pi) builder.r, latestValue);
            // getClass() on services.j throws if it is null, while the timestamp itself comes
            // straight from System.currentTimeMillis().
            services.j.getClass();
            long currentTimeMillis = System.currentTimeMillis();
            builder.i();
            pi.L((pi) builder.r, currentTimeMillis);
            // 2 while wifi is on, otherwise 1
            int wifiState = Settings.Global.getInt(state.t.getContentResolver(), "wifi_on", 0) != 0 ? 2 : 1;
            builder.i();
            pi.Z((pi) builder.r, wifiState);
            // f() finishes the message and F() serializes it; state.w.d() is read again on the
            // next-but-one line instead of reusing latestValue, so the two reads can differ if the
            // tracker changes in between.
            byte[] bytes = ((pi) builder.f()).F();
            androidx.appcompat.widget.n_2.u(database, flag, true);
            androidx.appcompat.widget.n_2.p(database, source.r.w.d(), bytes);
        }
        return null;
    }
}
