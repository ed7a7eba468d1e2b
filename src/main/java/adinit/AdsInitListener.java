/*
 * A Runnable that only logs a debug line once the Mobile Ads SDK reports that its initialization
 * has finished.
 */
package adinit;

import android.util.Log;

/**
 * Told when the ad SDK has finished initializing.
 */
public final class AdsInitListener implements Runnable {
   @Override
   public final void run() {
      Log.d("AdsInitListener", "Mobile Ads initialization complete");
   }
}
