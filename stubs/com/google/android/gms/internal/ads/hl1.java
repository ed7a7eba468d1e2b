// Stand-in for a tracked request entry: its outcome, its error, and whether failures are still recorded (j).
package com.google.android.gms.internal.ads;

public final class hl1 {
    public boolean succeeded;
    public Throwable error;
    public boolean recordsFailures;

    public void j0(boolean succeeded) {
        this.succeeded = succeeded;
    }

    public boolean j() {
        return recordsFailures;
    }

    public void l0(Throwable error) {
        this.error = error;
    }
}
