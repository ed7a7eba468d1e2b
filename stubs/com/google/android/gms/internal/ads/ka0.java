// Stand-in for the ads component that ya0 is built on.
package com.google.android.gms.internal.ads;

public final class ka0 {
}
