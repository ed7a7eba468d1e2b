/*
 * Reads facts about the running app. getVersionCode asks the PackageManager for this package's
 * version. The static getSignatureHash turns signing certificates into Base64 SHA digests joined
 * in one string. The constructor accepts a MainActivity and keeps it only as a Context.
 */
package app.updater;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.util.Base64;

import com.valrarel.freemaker.ui.MainActivity;

import checks.NullChecks;
import text.CharsetDefaults;
import text.StringExtensions;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class AppInfo {
   public final Context context;

   public AppInfo(MainActivity context) {
      NullChecks.checkParameterNotNull("context", context);
      this.context = context;
   }

   /**
    * Returns null when the array is empty or no signature could be hashed.
    */
   public static String getSignatureHash(Signature[] signatures) {
      StringBuilder builder = new StringBuilder();
      int count = signatures.length;

      for(int i = 0; i < count; ++i) {
         Signature s = signatures[i];

         try {
            // A new digest is made for each signature, so each hash covers only that signature's
            // bytes. If the algorithm is missing, that signature is skipped and the others are
            // still hashed.
            MessageDigest md = MessageDigest.getInstance("SHA");
            NullChecks.checkValueNotNull("getInstance(\"SHA\")", md);
            md.update(s.toByteArray());
            // Base64.DEFAULT ends the output with a newline. With several signatures, the inner
            // newlines stay and only the outer whitespace is trimmed.
            byte[] digest = Base64.encode(md.digest(), Base64.DEFAULT);
            NullChecks.checkValueNotNull("encode(md.digest(), 0)", digest);
            builder.append(new String(digest, CharsetDefaults.DEFAULT));
         } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
         }
      }

      String result;
      boolean hasDigest;
      // An empty builder means nothing was hashed, so null is returned instead of an empty string.
      if (builder.length() > 0) {
         hasDigest = true;
      } else {
         hasDigest = false;
      }

      if (hasDigest) {
         result = builder.toString();
         NullChecks.checkValueNotNull("res.toString()", result);
         result = StringExtensions.trim(result).toString();
      } else {
         result = null;
      }

      return result;
   }

   public final long getVersionCode() {
      Context context = this.context;

      long versionCode;
      try {
         PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
         // On API 28 and later the long version code is read. Older releases fall back to the int
         // versionCode field, which is widened to long.
         if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            versionCode = pInfo.getLongVersionCode();
            return versionCode;
         }

         versionCode = pInfo.versionCode;
      } catch (PackageManager.NameNotFoundException e) {
         e.printStackTrace();
         // A package that cannot be found gives 0 instead of an exception, so callers get 0 when
         // the version is unknown.
         versionCode = 0L;
      }

      return versionCode;
   }
}
