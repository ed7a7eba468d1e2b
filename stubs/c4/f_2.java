// Stand-in for the Play services availability check: 0 when installed at the version wanted or later, 2 when older, 1 when missing.
package c4;

import android.content.Context;
import android.content.pm.PackageManager;

public final class f_2 {
    public int d(Context context, int minVersion) {
        try {
            // A disabled services package still gives 0 here; the library answers 3 for it.
            return context.getPackageManager().getPackageInfo("com.google.android.gms", 0).versionCode >= minVersion ? 0 : 2;
        } catch (PackageManager.NameNotFoundException e) {
            return 1;
        }
    }
}
