// Stand-in for one ads flag: a named switch, off unless the flags jk loaded turn it on.
package com.google.android.gms.internal.ads;

public final class zj {
    public final String name;

    public zj(String name) {
        this.name = name;
    }

    public Object d() {
        return jk.flags != null && jk.flags.getBoolean(name, false);
    }
}
