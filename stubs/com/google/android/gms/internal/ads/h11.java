// Stand-in for the offline signals tracker: its values, c read under the lock h.
package com.google.android.gms.internal.ads;

public final class h11 {
    public final Object h = new Object();
    public long c;
    public long total;
    public int count;
    public long latest;

    public long b() {
        return total;
    }

    public int a() {
        return count;
    }

    public long d() {
        return latest;
    }
}
