// Stand-in for the ads threading flags.
package com.google.android.gms.internal.ads;

public final class tl {
    public static final zj a = new zj("initialize_in_background");
    public static final zj b = new zj("initialize_with_executor");
    public static final zj d = new zj("load_in_background");
}
