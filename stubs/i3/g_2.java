// Stand-in for the task that creates the ad manager for one ad unit; here a local one.
package i3;

import android.content.Context;

import com.google.android.gms.internal.ads.fu;

public final class g_2 {
    public g_2(n_2 factory, Context context, c4_2 size, String adUnitId, fu adapterCreator) {
    }

    public Object d(Context context, boolean remote) {
        return new l0_2();
    }
}
