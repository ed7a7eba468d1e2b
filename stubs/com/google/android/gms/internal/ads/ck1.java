// Stand-in for a one-argument function of the ads library.
package com.google.android.gms.internal.ads;

public interface ck1 {
    Object e_4(Object value);
}
