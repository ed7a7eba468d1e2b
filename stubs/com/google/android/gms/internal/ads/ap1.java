// Stand-in for the ad signals' error, with its code.
package com.google.android.gms.internal.ads;

public final class ap1 extends Exception {
    public final int code;

    public ap1(int code, Throwable cause) {
        super(cause);
        this.code = code;
    }
}
