/*
 * Records the result of an app-open ad load on the shared AppOpenAdManager. On success, b stores
 * the ad and stamps the load time in epoch milliseconds. On failure, a logs the error text. Both
 * paths clear isLoadingAd, so the manager can start another load after either outcome.
 */
package adcallbacks;

import android.util.Log;

import com.valrarel.freemaker.ads.AppOpenAdManager;

import java.util.Date;

/**
 * Keeps a loaded ad with its load time; a failed load only ends the loading state.
 */
public final class AppOpenLoadCallback extends b3.d_2 {
   public final AppOpenAdManager adManager;

   public AppOpenLoadCallback(AppOpenAdManager manager) {
      super();
      this.adManager = manager;
   }

   @Override
   public final void b(d3.a_2 ad) {
      Log.d(this.adManager.logTag, "Ad was loaded.");
      this.adManager.appOpenAd = ad;
      this.adManager.isLoadingAd = false;
      this.adManager.loadTimeMillis = new Date().getTime();
   }

   @Override
   public final void a(b3.a_2 error) {
      Log.d(this.adManager.logTag, error.b);
      this.adManager.isLoadingAd = false;
   }
}
