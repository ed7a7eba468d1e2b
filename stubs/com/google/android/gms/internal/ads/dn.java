// Stand-in for the native ad media content binder; g() gives its image.
package com.google.android.gms.internal.ads;

public abstract class dn {
    public abstract j4.a_2 g();
}
