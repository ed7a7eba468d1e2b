// Stand-in for the request tracker: takes finished entries, and g() sends those taken so far.
package com.google.android.gms.internal.ads;

import java.util.ArrayList;

public final class nl1 {
    public final ArrayList<hl1> taken = new ArrayList<>();
    public final ArrayList<hl1> sent = new ArrayList<>();

    public void a(hl1 entry) {
        taken.add(entry);
    }

    public void g() {
        sent.addAll(taken);
        taken.clear();
    }
}
