// Stand-in for the rewarded ad load callback in the binder interface o00.
package com.google.android.gms.internal.ads;

public interface v00 {
}
