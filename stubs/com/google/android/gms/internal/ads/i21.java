// Replacement for an R8-renamed string helper that the settings screen calls: joins three parts.
package com.google.android.gms.internal.ads;

public class i21 {
    public static String b(String first, String second, String third) {
        return first + second + third;
    }
}
