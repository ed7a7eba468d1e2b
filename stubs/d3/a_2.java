// Stand-in for a loaded app-open ad: a blank full-screen dialog that reports showing and, when dismissed, dismissal.
package d3;

import android.app.Activity;
import android.app.Dialog;

import b3.j_2;

public final class a_2 {
    public j_2 callback;

    public void c(j_2 callback) {
        this.callback = callback;
    }

    public void d(Activity activity) {
        if (activity.isFinishing()) {
            callback.c(new b3.a_2("The activity is finishing."));
            return;
        }
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setOnDismissListener(shown -> callback.b());
        dialog.show();
        callback.d();
    }
}
