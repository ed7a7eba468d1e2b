// Replacement for AndroidX's PreferenceScreen: the root group of a settings screen.
package androidx.preference;

public class PreferenceScreen extends PreferenceGroup {
}
