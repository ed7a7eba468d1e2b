// Stand-in for the byte string factory.
package com.google.android.gms.internal.ads;

import java.util.Arrays;

public final class ga2 {
    public static ea2 L(byte[] bytes, int offset, int length) {
        return new ea2(Arrays.copyOfRange(bytes, offset, offset + length));
    }
}
