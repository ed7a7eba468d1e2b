// Stand-in for the ads flag registry: b(context) loads the flags from the app's "ads_flags" preferences.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.content.SharedPreferences;

public final class jk {
    public static final zj F8 = new zj("use_executors");
    public static final zj G8 = new zj("load_with_executor");
    static SharedPreferences flags;

    public static void b(Context context) {
        flags = context.getSharedPreferences("ads_flags", Context.MODE_PRIVATE);
    }

    public Object a(zj flag) {
        return flag.d();
    }
}
