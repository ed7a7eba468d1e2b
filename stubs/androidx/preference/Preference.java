// Replacement for AndroidX's Preference: one entry of the settings screen.
package androidx.preference;

public class Preference {
    public String A;
    public CharSequence w;
    public e_2 manager;

    // Attaches the entry to the manager that shows it.
    public void s(e_2 preferenceManager) {
        manager = preferenceManager;
    }
}
