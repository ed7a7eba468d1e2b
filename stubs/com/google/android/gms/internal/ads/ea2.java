// Stand-in for an immutable byte string.
package com.google.android.gms.internal.ads;

public final class ea2 {
    public final byte[] bytes;

    public ea2(byte[] bytes) {
        this.bytes = bytes;
    }
}
