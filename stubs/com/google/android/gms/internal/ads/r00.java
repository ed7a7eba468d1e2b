// Stand-in for the ad metadata listener in the binder interface o00.
package com.google.android.gms.internal.ads;

public interface r00 {
}
