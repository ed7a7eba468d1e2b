// Replacement for AndroidX's PreferenceManager: the shown screen, the pending editor and the
// default preferences name.
package androidx.preference;

import android.content.Context;
import android.content.SharedPreferences;

public class e_2 {
    public SharedPreferences.Editor d;
    // True while the screen is inflated: edits wait in d instead of being applied one by one.
    public boolean e;
    public PreferenceScreen g;

    public static String a(Context context) {
        return context.getPackageName() + "_preferences";
    }
}
