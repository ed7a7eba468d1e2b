// Stand-in for a native ad image; e() gives its wrapped drawable.
package com.google.android.gms.internal.ads;

public class gn {
    public j4.a_2 drawable;

    public j4.a_2 e() {
        return drawable;
    }
}
