/*
 * A foreground service that starts a ZmodFinalizer for the file named in the start intent. Each
 * start sets status to 1, shows a foreground notification, and posts the finalizer to the main
 * looper together with the handler and this service. status returns to 0 only in onDestroy.
 */
package com.valrarel.freemaker.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.valrarel.zmod2.R;

import java.io.File;

import vivo.apply.ZmodFinalizer;

// Keeps running in the foreground while ZmodFinalizer waits for the watched file to go.
public final class VivoWatcher extends Service {
    // 1 while a watch runs, 0 otherwise.
    public static int status;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        status = 1;
        Notification.Builder builder;
        // Notification channels exist from Android 8.0; the builders before that take no channel
        // id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getSystemService(NotificationManager.class).createNotificationChannel(
                    new NotificationChannel("watcher", getText(R.string.app_name), NotificationManager.IMPORTANCE_LOW));
            builder = new Notification.Builder(this, "watcher");
        } else {
            builder = new Notification.Builder(this);
        }
        // Every start uses notification id 1, so repeated starts update the same notification.
        startForeground(1, builder.setSmallIcon(android.R.drawable.stat_sys_download)
                .setContentTitle(getText(R.string.vivo_watching)).build());
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new ZmodFinalizer(new File(intent.getStringExtra("file")), handler, this));
        // Not sticky, so after the process is killed the system does not restart the service with
        // a null intent.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        status = 0;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
