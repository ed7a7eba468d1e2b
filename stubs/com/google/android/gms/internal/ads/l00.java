// Stand-in for the rewarded item in the binder interface o00.
package com.google.android.gms.internal.ads;

public interface l00 {
}
