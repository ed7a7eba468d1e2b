// Stand-in for the offline signals source; r is its state.
package com.google.android.gms.internal.ads;

public final class m11 {
    public n11 r;
}
