// Stand-in for the offline signals snapshot message.
package com.google.android.gms.internal.ads;

import java.util.ArrayList;

public final class pi extends hb2 {
    public static eb2 G() {
        return new eb2(new pi());
    }

    public static void O(pi message, ArrayList entries) {
        message.fields.put(1, new ArrayList<>(entries));
    }

    public static void x(pi message, int airplaneMode) {
        message.fields.put(2, airplaneMode);
    }

    public static void y(pi message, int status) {
        message.fields.put(3, status);
    }

    public static void M(pi message, long value) {
        message.fields.put(4, value);
    }

    public static void N(pi message, long value) {
        message.fields.put(5, value);
    }

    public static void Q(pi message, int value) {
        message.fields.put(6, value);
    }

    public static void R(pi message, si value) {
        message.fields.put(7, value);
    }

    public static void P(pi message, mi value) {
        message.fields.put(8, value);
    }

    public static void z(pi message, int count) {
        message.fields.put(9, count);
    }

    public static void Y(pi message, int mode) {
        message.fields.put(10, mode);
    }

    public static void S(pi message, long value) {
        message.fields.put(11, value);
    }

    public static void L(pi message, long time) {
        message.fields.put(12, time);
    }

    public static void Z(pi message, int wifi) {
        message.fields.put(13, wifi);
    }
}
