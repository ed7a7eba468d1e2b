// Stand-in for the ads client singleton; c is its flag registry.
package i3;

import com.google.android.gms.internal.ads.jk;

public final class r {
    public static final r d = new r();

    public final jk c = new jk();
}
