// Stand-in for a message nested in the offline signals snapshot.
package com.google.android.gms.internal.ads;

public final class mi extends hb2 {
}
