// Stand-in for the rewarded full-screen callback in the binder interface o00.
package com.google.android.gms.internal.ads;

public interface z00 {
}
