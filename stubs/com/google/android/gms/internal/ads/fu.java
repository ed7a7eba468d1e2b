// Stand-in for the mediation adapter creator.
package com.google.android.gms.internal.ads;

public final class fu {
}
