// Replacement for Material's dialog builder: collects the parameters and builds a platform
// AlertDialog.
package l5;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertController;

public class b_2 {
    public final AlertController.b_2 a;

    public b_2(android.content.Context context) {
        this.a = new AlertController.b_2(context);
    }

    public void j(int title) {
        a.d = a.a.getText(title);
    }

    public void f(int message) {
        a.f = a.a.getText(message);
    }

    public void k(View view) {
        a.v = view;
    }

    public void h(int text, DialogInterface.OnClickListener listener) {
        a.g = a.a.getText(text);
        a.h = listener;
    }

    public void g(int text, DialogInterface.OnClickListener listener) {
        a.i = a.a.getText(text);
        a.j = listener;
    }

    /**
     * This builds a platform AlertDialog with no Material theming, unlike Material's builder,
     * whose create() gives an AppCompat AlertDialog.
     */
    public AlertDialog a() {
        AlertDialog.Builder builder = new AlertDialog.Builder(a.a).setTitle(a.d).setMessage(a.f).setView(a.v);
        if (a.g != null) builder.setPositiveButton(a.g, a.h);
        if (a.i != null) builder.setNegativeButton(a.i, a.j);
        if (a.k != null) builder.setNeutralButton(a.k, a.l);
        return builder.create();
    }

    public AlertDialog e() {
        AlertDialog dialog = a();
        dialog.show();
        return dialog;
    }
}
