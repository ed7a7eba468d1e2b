// Stand-in for the component builder's check that a part was set.
package com.google.android.gms.internal.ads;

public final class gs0 {
    public static void j(Object value, Class type) {
        if (value == null) {
            throw new IllegalStateException(type.getCanonicalName() + " must be set");
        }
    }
}
