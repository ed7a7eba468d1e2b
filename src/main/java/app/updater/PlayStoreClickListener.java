package app.updater;

import android.content.DialogInterface;

import checks.NullChecks;
import util.Intents;

/**
 * Dialog button handler that opens the model's Play Store target. The dialog and button index are
 * ignored.
 */
public final class PlayStoreClickListener implements DialogInterface.OnClickListener {
   public final AppUpdater updater;
   public final UpdateModel model;

   public PlayStoreClickListener(AppUpdater updater, UpdateModel model) {
      this.updater = updater;
      this.model = model;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      AppUpdater updater = this.updater;
      UpdateModel model = this.model;
      NullChecks.checkParameterNotNull("this$0", updater);
      NullChecks.checkParameterNotNull("$model", model);
      String playStore = model.playStore;
      // playStore is null in a default UpdateModel and is set only from the "playstore" JSON key,
      // so it is checked before use.
      NullChecks.checkNotNull(playStore);
      Intents.openPlayStore(updater.context, playStore);
   }
}
