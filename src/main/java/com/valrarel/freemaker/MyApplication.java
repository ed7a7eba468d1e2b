/*
 * Sets up the app at process start. onCreate registers an AdsInitListener with the shared ads
 * setting manager and starts that manager's initialization only if none is running. It then
 * creates the app open ad manager, and configures and starts the OneSignal client with the key
 * returned by AppConfig.oneSignal().
 */
package com.valrarel.freemaker;

import android.app.Application;
import android.os.RemoteException;

import adinit.AdsInitListener;

import com.google.android.gms.internal.ads.fu;
import com.google.android.gms.internal.ads.jk;
import com.google.android.gms.internal.ads.m30;
import com.google.android.gms.internal.ads.s30;
import com.google.android.gms.internal.ads.tl;
import com.google.android.gms.internal.ads.zj;
import com.valrarel.freemaker.ads.AppOpenAdManager;
import com.onesignal.u3_2;

import i3.q2_2;
import i3.r;
import i3.r2_2;
import i3.s2_2;
import i3.t2_2;

public final class MyApplication extends Application {
  public static final int initState = 0;

  public MyApplication() {
    super();
  }

  @Override
  public final void onCreate() {
    super.onCreate();
    AdsInitListener initListener = new AdsInitListener();
    t2_2 settingManager = t2_2.b();
    initialized: {
      startInit: {
        // Join an initialization already in progress, or start a new one
        synchronized (settingManager.a) {
          // If c is set, the listener joins queue b and nothing else runs. If neither c nor d is
          // set, c is marked and control falls through to the setup block; if d is set, a() is
          // called and setup is skipped.
          if (settingManager.c) {
            settingManager.b.add(initListener);
          } else {
            if (!settingManager.d) {
              settingManager.c = true;
              settingManager.b.add(initListener);
              break startInit;
            }
            settingManager.a();
          }
          break initialized;
        }
      }

      // Setup runs while holding lock e; a RemoteException from the remote calls is logged, and
      // startup still goes on to choose a thread.
      synchronized (settingManager.e) {
        try {
          settingManager.e(this);
          settingManager.f.z2(new s2_2(settingManager));
          settingManager.f.S2(new fu());
          settingManager.g.getClass();
          settingManager.g.getClass();
        } catch (RemoteException e) {
          s30.h("MobileAdsSettingManager initialization failed", e);
        }

        jk.b(this);
        initThread: {
          // Background setup needs both the tl.a flag and the F8 setting; otherwise tl.b together
          // with F8 selects the other executor, and failing both, d(this) runs synchronously on
          // this thread.
          if (((Boolean) tl.a.d()).booleanValue()) {
            zj flag = jk.F8;
            if ((Boolean) r.d.c.a(flag)) {
              s30.b("Initializing on bg thread");
              m30.a.execute(new q2_2(settingManager, this));
              break initThread;
            }
          }

          if (((Boolean) tl.b.d()).booleanValue()) {
            zj flag = jk.F8;
            if ((Boolean) r.d.c.a(flag)) {
              m30.b.execute(new r2_2(settingManager, this));
              break initThread;
            }
          }

          s30.b("Initializing on calling thread");
          settingManager.d(this);
        }
      }
    }

    // The constructor registers the new manager for activity and process lifecycle callbacks, so
    // the instance does not need to be kept in a field.
    new AppOpenAdManager(this);
    // The static fields g and f are set before y(this) and P(...) are called.
    u3_2.g = 7;
    u3_2.f = 1;
    u3_2.y(this);
    u3_2.P(AppConfig.oneSignal());
    u3_2.G(false, null);
  }
}
