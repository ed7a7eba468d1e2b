// Stand-in for the offline signals state: the settings (r, a k3.d1), context, services version wanted, tracker and request count.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class n11 {
    public Object r;
    public Context t;
    public int v;
    public h11 w;
    public int x;
}
