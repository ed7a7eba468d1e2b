// Stand-in for the ad signals' reporter: keeps each report of a code, its time in milliseconds and any error.
package com.google.android.gms.internal.ads;

import java.util.ArrayList;

public final class un1 {
    public final ArrayList<String> reports = new ArrayList<>();

    public void d(int code, long millis) {
        reports.add(code + " " + millis);
    }

    public void c(int code, long millis, Exception error) {
        reports.add(code + " " + millis + " " + error);
    }
}
