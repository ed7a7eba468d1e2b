/*
 * Opens URLs with ACTION_VIEW. openPlayStore turns a package name into its Play Store details URL
 * and then goes through openDownload.
 */
package util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class Intents {
   /** playStore is the app's package name on the Play Store. */
   public static void openPlayStore(Context context, String playStore) {
      openDownload(context, "https://play.google.com/store/apps/details?id=" + playStore);
   }

   public static void openDownload(Context context, String download) {
      // If no installed app handles the URL, startActivity throws ActivityNotFoundException, and
      // it reaches the caller.
      context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(download)));
   }
}
