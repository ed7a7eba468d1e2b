/*
 * Keeps at most one app open ad and shows it when the lifecycle callback g(l_2) fires while an
 * activity is tracked. The activity callbacks record the activity that started most recently.
 * loadAd requests a new ad unless a load is pending or the current ad is still fresh.
 * AppOpenCallback clears the ad and reloads it after a dismissal or a failure to show. The ad, the
 * flags and the load time all live in this one instance, which is registered with the application
 * and with the process lifecycle owner.
 */
package com.valrarel.freemaker.ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import adcallbacks.AppOpenLoadCallback;

import androidx.activity.p_2;
import androidx.lifecycle.l_2;
import androidx.lifecycle.w_2;

import com.google.android.gms.internal.ads.fu;
import com.google.android.gms.internal.ads.jk;
import com.google.android.gms.internal.ads.m30;
import com.google.android.gms.internal.ads.qf;
import com.google.android.gms.internal.ads.s30;
import com.google.android.gms.internal.ads.tl;
import com.google.android.gms.internal.ads.zj;

import i3.b4_2;
import i3.c4_2;
import i3.g_2;
import i3.l0_2;
import i3.l2_2;
import i3.n_2;
import i3.r;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

/**
 * Loads and shows app open ads.
 */
public final class AppOpenAdManager implements Application.ActivityLifecycleCallbacks, androidx.lifecycle.b_2 {
  public final String logTag;

  /**
   * The loaded ad, or null; AppOpenCallback sets it to null after the ad is dismissed or fails to
   * show.
   */
  public d3.a_2 appOpenAd;
  /**
   * This flag is set when a load starts and is never cleared in this class, so loadAd does nothing
   * more until other code resets it.
   */
  public boolean isLoadingAd;
  /**
   * True from the show call until AppOpenCallback reports a dismissal or failure; while it is
   * true, onActivityStarted leaves currentActivity unchanged.
   */
  public boolean isShowingAd;
  /**
   * Only read in this class; if it stays at 0, the current time minus 0 far exceeds four hours and
   * no ad counts as available.
   */
  public long loadTimeMillis;
  /**
   * The activity that started most recently, or null in premium mode; g() only acts when this is
   * non-null.
   */
  public Activity currentActivity;

  public AppOpenAdManager(Application application) {
    super();
    Intrinsics.checkNotNullParameter(application, "myApp");
    this.logTag = "AppOpenAdManager";
    application.registerActivityLifecycleCallbacks(this);
    // Registers with the process-level lifecycle owner so that g(l_2) is delivered to this
    // manager.
    w_2.y.v.a(this);
  }

  /**
   * 14400000 ms equals 4 × 60 × 60 × 1000; for example, an ad loaded 3 h 59 m ago qualifies, while
   * one loaded exactly 4 h ago does not.
   */
  public final boolean isAdAvailable() {
    // A loaded ad is only used within four hours of loading.
    return this.appOpenAd != null && new Date().getTime() - this.loadTimeMillis < 14400000L;
  }

  @Override
  public final void g(l_2 owner) {
    Activity activity = this.currentActivity;
    // Nothing happens until an activity has started; in premium mode onActivityStarted stores
    // null, which also blocks this path.
    if (activity != null) {
      AppOpenAdManager.OnShowAdCompleteListener listener = new AdShowCallback(this);
      String tag = this.logTag;
      // Premium users get no app open ads
      if (p_2.r) {
        Log.d(tag, "This is premium version!");
      } else if (this.isShowingAd) {
        Log.d(tag, "The app open ad is already showing.");
      } else if (!this.isAdAvailable()) {
        Log.d(tag, "The app open ad is not ready yet.");
        // When no ad is ready, the listener still fires so its completion step runs, and a load
        // then starts for the next time.
        listener.onShowAdComplete();
        this.loadAd(activity);
      } else {
        d3.a_2 ad = this.appOpenAd;
        if (ad != null) {
          // The callback is attached before the show so that a dismissal or failure can reset
          // state; isShowingAd is set before d() so the ad's own activity does not replace
          // currentActivity.
          ad.c(new AppOpenCallback(this, listener, activity));
        }

        this.isShowingAd = true;
        ad = this.appOpenAd;
        if (ad != null) {
          ad.d(activity);
        }
      }
    }
  }

  @Override
  public final void a(l_2 owner) {
  }

  @Override
  public final void b(l_2 owner) {
  }

  @Override
  public final void c(l_2 owner) {
  }

  @Override
  public final void f(l_2 owner) {
  }

  @Override
  public final void h(l_2 owner) {
  }

  @Override
  public final void onActivityCreated(Activity activity, Bundle bundle) {
    Intrinsics.checkNotNullParameter(activity, "activity");
  }

  @Override
  public final void onActivityStarted(Activity activity) {
    Intrinsics.checkNotNullParameter(activity, "activity");
    // While an ad is showing, the activity that starts is not recorded; premium mode then clears
    // the field either way.
    if (!this.isShowingAd) {
      this.currentActivity = activity;
    }

    if (p_2.r) {
      this.currentActivity = null;
    }

  }

  @Override
  public final void onActivityResumed(Activity activity) {
    Intrinsics.checkNotNullParameter(activity, "activity");
  }

  @Override
  public final void onActivityStopped(Activity activity) {
    Intrinsics.checkNotNullParameter(activity, "activity");
  }

  @Override
  public final void onActivityPaused(Activity activity) {
    Intrinsics.checkNotNullParameter(activity, "activity");
  }

  @Override
  public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    Intrinsics.checkNotNullParameter(activity, "activity");
    Intrinsics.checkNotNullParameter(bundle, "outState");
  }

  @Override
  public final void onActivityDestroyed(Activity activity) {
    Intrinsics.checkNotNullParameter(activity, "activity");
  }

  /**
   * Starts at most one request at a time: it returns at once when a load is pending or a fresh ad
   * already exists.
   */
  public final void loadAd(Activity activity) {
    Intrinsics.checkNotNullParameter(activity, "context");
    if (!this.isLoadingAd && !this.isAdAvailable()) {
      this.isLoadingAd = true;
      b3.e_2.a_2 requestBuilder = new b3.e_2.a_2();
      b3.e_2 request = new b3.e_2(requestBuilder);
      AppOpenLoadCallback loadCallback = new AppOpenLoadCallback(this);
      c4.l_2.e("#008 Must be called on the main UI thread.");
      jk.b(activity);
      // When tl.d and the G8 setting are both true, loading moves to a background executor through
      // d3.b_2 and this method returns; otherwise the ad manager is built and the request sent
      // from the calling thread.
      if (((Boolean) tl.d.d()).booleanValue()) {
        zj flag = jk.G8;
        if ((Boolean) r.d.c.a(flag)) {
          m30.b.execute(new d3.b_2(activity, request, loadCallback));
          return;
        }
      }

      l2_2 requestParcel = request.a;
      fu adapterCreator = new fu();

      try {
        c4_2 sizeParcel = c4_2.B();
        n_2 clientFactory = i3.p_2.f.b;
        clientFactory.getClass();
        // The builder and qf receive the same ad unit string; when d() returns null, no listener
        // is attached and no request is sent.
        l0_2 adManager = (l0_2) new g_2(clientFactory, activity, sizeParcel, "YOUR_AD_UNIT_ID", adapterCreator)
            .d(activity, false);
        if (adManager != null) {
          // The load callback is attached before b2 sends the request, so the request's result
          // reaches loadCallback.
          adManager.z3(new qf(loadCallback, "YOUR_AD_UNIT_ID"));
          adManager.b2(b4_2.a(activity, requestParcel));
        }
      } catch (RemoteException e) {
        // After a RemoteException is logged, isLoadingAd stays true.
        s30.i("#007 Could not call remote method.", e);
      }
    }
  }

  /**
   * Notified once a show attempt ends: after dismissal, after a failure to show, or when no ad was
   * ready.
   */
  public interface OnShowAdCompleteListener {
    void onShowAdComplete();
  }
}
