// Replacement for the R8-renamed AndroidX helper class p_2: view lookup, a null check and the premium flag.
package androidx.activity;

import android.view.View;

public final class p_2 {
    // Premium: no billing exists here, so this stays false unless a test sets it.
    public static boolean r;

    public static View i(View view, int id) {
        return view.findViewById(id);
    }

    public static void e(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }
}
