/*
 * Full-screen callback attached to a single ad display. On dismissal or a failure to show, it
 * clears the manager's ad and showing flag, notifies the completion listener, and starts loading a
 * replacement for the same activity. Display of the content is only logged.
 */
package com.valrarel.freemaker.ads;

import android.app.Activity;
import android.util.Log;

import b3.j_2;

public final class AppOpenCallback extends j_2 {
   public final AppOpenAdManager adManager;
   public final AppOpenAdManager.OnShowAdCompleteListener onShowComplete;
   public final Activity activity;

   public AppOpenCallback(AppOpenAdManager manager, AppOpenAdManager.OnShowAdCompleteListener listener, Activity activity) {
      super();
      this.adManager = manager;
      this.onShowComplete = listener;
      this.activity = activity;
   }

   /**
    * appOpenAd must be cleared before loadAd, because loadAd returns early while isAdAvailable()
    * is true, and the old ad would still pass that check.
    */
   @Override
   public final void c(b3.a_2 error) {
      Log.d(this.adManager.logTag, error.b);
      this.adManager.appOpenAd = null;
      this.adManager.isShowingAd = false;
      this.onShowComplete.onShowAdComplete();
      this.adManager.loadAd(this.activity);
   }

   @Override
   public final void d() {
      Log.d(this.adManager.logTag, "Ad showed fullscreen content.");
   }

   @Override
   public final void b() {
      Log.d(this.adManager.logTag, "Ad dismissed fullscreen content.");
      this.adManager.appOpenAd = null;
      this.adManager.isShowingAd = false;
      this.onShowComplete.onShowAdComplete();
      this.adManager.loadAd(this.activity);
   }
}
