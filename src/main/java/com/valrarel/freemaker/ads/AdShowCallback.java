/*
 * Completion listener for the app open ad flow; it only logs under the manager's tag when an ad is
 * dismissed, fails to show, or is not ready.
 */
package com.valrarel.freemaker.ads;

import android.util.Log;

public final class AdShowCallback implements AppOpenAdManager.OnShowAdCompleteListener {
   public final AppOpenAdManager adManager;

   public AdShowCallback(AppOpenAdManager manager) {
      super();
      this.adManager = manager;
   }

   @Override
   public final void onShowAdComplete() {
      Log.d(this.adManager.logTag, "onShowAdComplete");
   }
}
