// Stand-in for a message nested in the offline signals snapshot.
package com.google.android.gms.internal.ads;

public final class si extends hb2 {
}
