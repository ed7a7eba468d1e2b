// Stand-in for the Shizuku API class: a live binder, a permission answered to the listeners, local processes.
package hb;

import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class f_2 {
    public static IBinder a = new Binder();
    // Cached results of l3() and S3().
    public static boolean c;
    public static boolean d;
    // True for a server too old to be used.
    public static boolean e;
    public static final List<b_2> j = new ArrayList<>();
    private static final f_2 service = new f_2();

    public boolean granted;
    public boolean dontAskAgain;

    public static f_2 d() {
        return service;
    }

    public boolean l3() {
        return granted;
    }

    public boolean S3() {
        return dontAskAgain;
    }

    // Nobody is there to refuse, so asking grants; the listeners hear it on the main thread.
    public void i0() {
        granted = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            for (b_2 holder : new ArrayList<>(j)) {
                // The code is always 0 here; Shizuku hands back the code given to
                // requestPermission.
                holder.a.onRequestPermissionResult(0, PackageManager.PERMISSION_GRANTED);
            }
        });
    }

    public Process l4(String[] command) throws IOException {
        // The command runs with the app's own rights; Shizuku runs it in its shell- or root-level
        // server.
        return new ProcessBuilder(command).start();
    }

    public interface OnRequestPermissionResultListener {
        void onRequestPermissionResult(int requestCode, int grantResult);
    }

    public static class b_2 {
        public final OnRequestPermissionResultListener a;

        public b_2(OnRequestPermissionResultListener listener) {
            this.a = listener;
        }
    }
}
