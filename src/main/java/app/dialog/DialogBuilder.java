/*
 * An AlertDialog.Builder subclass that adds nothing and only passes the context through.
 */
package app.dialog;

import android.app.AlertDialog;
import android.content.Context;

public class DialogBuilder extends AlertDialog.Builder {
   public DialogBuilder(Context context) {
      super(context);
   }
}
