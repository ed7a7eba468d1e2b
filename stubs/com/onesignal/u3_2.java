// Stand-in for the OneSignal push SDK: keeps what it is given.
package com.onesignal;

import android.content.Context;

public final class u3_2 {
    public static int g;
    public static int f;
    public static Context context;
    public static String appId;
    public static boolean fallbackToSettings;
    public static Object promptHandler;

    public static void y(Context context) {
        u3_2.context = context.getApplicationContext();
    }

    public static void P(String appId) {
        u3_2.appId = appId;
    }

    public static void G(boolean fallbackToSettings, Object promptHandler) {
        // This only stores the arguments; OneSignal would ask for notification permission here.
        u3_2.fallbackToSettings = fallbackToSettings;
        u3_2.promptHandler = promptHandler;
    }
}
