/*
 * Completion callback that reports an entry's outcome to a tracker. On success the entry is marked
 * true and passed to tracker.a; on failure the throwable is recorded first and the entry is marked
 * false. In both cases tracker.g() follows when the captured flag is set.
 */
package com.google.android.gms.internal.ads;

public final class ll1 implements vw1 {
    public final Object r;
    public final Object s;
    public final boolean q;

    public ll1(nl1 tracker, hl1 entry, boolean flag) {
        this.r = tracker;
        this.s = entry;
        this.q = flag;
    }

    @Override // com.google.android.gms.internal.ads.vw1
    public final void f(Object result) {
        nl1 tracker = (nl1) this.r;
        hl1 entry = (hl1) this.s;
        boolean flag = this.q;
        entry.j0(true);
        tracker.a(entry);
        if (flag) {
            tracker.g();
        }
    }

    @Override // com.google.android.gms.internal.ads.vw1
    public final void l(Throwable throwable) {
        hl1 entry = (hl1) this.s;
        // A failure is only reported while entry.j() returns true; otherwise the throwable is
        // dropped and the tracker is left untouched.
        if (entry.j()) {
            nl1 tracker = (nl1) this.r;
            boolean flag = this.q;
            entry.l0(throwable);
            entry.j0(false);
            tracker.a(entry);
            if (flag) {
                tracker.g();
            }
        }
    }
}
