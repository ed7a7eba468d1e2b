// Stand-in for the Mobile Ads settings manager: one initialization, after which its queued listeners are told.
package i3;

import android.content.Context;

import java.util.ArrayList;

public final class t2_2 {
    static final t2_2 instance = new t2_2();

    public final Object a = new Object();
    public final ArrayList<Runnable> b = new ArrayList<>();
    public boolean c;
    public boolean d;
    public final Object e = new Object();
    public o1_2 f;
    // The request configuration.
    public final Object g = new Object();

    public static t2_2 b() {
        return instance;
    }

    // Marks the initialization finished and tells the listeners queued so far.
    public void a() {
        synchronized (a) {
            c = false;
            d = true;
            for (Runnable listener : b) {
                listener.run();
            }
            b.clear();
        }
    }

    public void e(Context context) {
        if (f == null) {
            f = new o1_2();
        }
    }

    public void d(Context context) {
        f.c();
    }
}
