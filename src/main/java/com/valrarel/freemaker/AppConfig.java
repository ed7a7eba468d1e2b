/*
 * Loads the native library freemakerz the first time the class is used, then exposes its six
 * native methods, which return strings or maps of strings to strings.
 */
package com.valrarel.freemaker;

import java.util.HashMap;

public class AppConfig {
    static {
        System.loadLibrary("freemakerz");
    }

    public static native String update();

    public static native String saw();

    public static native HashMap<String, String> oppoSys();

    public static native HashMap<String, String> oppoSec();

    public static native String oneSignal();

    public static native String plugin();

}
