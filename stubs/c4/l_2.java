// Stand-in for the Play services preconditions.
package c4;

import android.os.Looper;

public final class l_2 {
    public static void e(String message) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException(message);
        }
    }
}
