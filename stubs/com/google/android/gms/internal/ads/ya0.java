// Stand-in for an ad loader component: the parts it is built from.
package com.google.android.gms.internal.ads;

import android.content.Context;

import i3.c4_2;

public final class ya0 {
    public final ka0 component;
    public final Context context;
    public final String adUnitId;
    public final c4_2 size;

    public ya0(ka0 component, Context context, String adUnitId, c4_2 size) {
        this.component = component;
        this.context = context;
        this.adUnitId = adUnitId;
        this.size = size;
    }
}
