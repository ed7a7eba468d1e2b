// Stand-in for a protobuf message builder: i() before each write copies a message already built.
package com.google.android.gms.internal.ads;

public final class eb2 {
    public hb2 r;
    boolean built;

    public eb2(hb2 message) {
        this.r = message;
    }

    public void i() {
        if (built) {
            r = r.copy();
            built = false;
        }
    }

    public Object f() {
        built = true;
        return r;
    }
}
