/*
 * Binder interface whose calls send requests with callbacks, register listeners and callbacks,
 * pass wrapped objects with a boolean, and return a Bundle, a string and state.
 */
package com.google.android.gms.internal.ads;

import android.os.Bundle;
import android.os.IInterface;

public interface o00 extends IInterface {
    Bundle b();

    String c();

    i3.b2_2 d();

    l00 h();

    boolean o();

    void w1(i3.x3_2 request, v00 callback);

    void N1(i3.x3_2 request, v00 callback);

    void r1(i3.u1_2 listener);

    void e2(w00 callback);

    void M2(j4.a_2 wrapper, boolean enabled);

    void W(boolean enabled);

    void Z3(r00 listener);

    void W3(z00 callback);

    void u0(j4.a_2 wrapper);

    void G0(i3.r1_2 listener);
}
