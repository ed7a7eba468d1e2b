// Replacement for AndroidX's PreferenceGroup: an entry holding other entries.
package androidx.preference;

import java.util.ArrayList;
import java.util.List;

public class PreferenceGroup extends Preference {
    public final List<Preference> children = new ArrayList<>();

    @Override
    public void s(e_2 preferenceManager) {
        super.s(preferenceManager);
        for (Preference child : children) {
            child.s(preferenceManager);
        }
    }

    // Finds the entry with this key in the group or its subgroups; null when there is none.
    public Preference F(String key) {
        // A null key throws NullPointerException here, where AndroidX throws
        // IllegalArgumentException.
        if (key.equals(A)) {
            return this;
        }
        for (Preference child : children) {
            Preference found = child instanceof PreferenceGroup ? ((PreferenceGroup) child).F(key)
                    : key.equals(child.A) ? child : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    // Detaches the group and its entries from the manager when it stops being shown.
    public void v() {
        s(null);
    }
}
