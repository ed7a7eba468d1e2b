/*
 * Dialog button handler that opens the model's download link with the updater's context through
 * Intents.openDownload. It ignores the dialog and which button was pressed.
 */
package app.updater;

import android.content.DialogInterface;

import checks.NullChecks;
import util.Intents;

public final class DownloadClickListener implements DialogInterface.OnClickListener {
   public final AppUpdater updater;
   public final UpdateModel model;

   public DownloadClickListener(AppUpdater updater, UpdateModel model) {
      this.updater = updater;
      this.model = model;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      AppUpdater updater = this.updater;
      UpdateModel model = this.model;
      NullChecks.checkParameterNotNull("this$0", updater);
      NullChecks.checkParameterNotNull("$model", model);
      String download = model.download;
      // A null download link fails this check, so no intent is started for a model without one.
      NullChecks.checkNotNull(download);
      Intents.openDownload(updater.context, download);
   }
}
