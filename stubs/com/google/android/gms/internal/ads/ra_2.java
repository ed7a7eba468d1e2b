// Stand-in for the message that carries an encoded signal: 1 its type, 2 its bytes.
package com.google.android.gms.internal.ads;

public final class ra_2 extends hb2 {
    public static eb2 x() {
        return new eb2(new ra_2());
    }

    public static void B(ra_2 message, int type) {
        message.fields.put(1, type);
    }

    public static void z(ra_2 message, ea2 bytes) {
        message.fields.put(2, bytes);
    }
}
