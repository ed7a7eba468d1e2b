// Stand-in for the app-open ad listener that the ad manager answers through.
package com.google.android.gms.internal.ads;

import b3.d_2;

public final class qf {
    public final d_2 a;
    public final String adUnitId;

    public qf(d_2 callback, String adUnitId) {
        this.a = callback;
        this.adUnitId = adUnitId;
    }
}
