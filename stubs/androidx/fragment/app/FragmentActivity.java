// Replacement for AndroidX's FragmentActivity: the platform Activity, whose fragment manager hosts
// the settings fragment.
package androidx.fragment.app;

import android.app.Activity;

/**
 * Unlike AndroidX's class, this adds nothing to Activity: no ComponentActivity base and no
 * getSupportFragmentManager.
 */
public class FragmentActivity extends Activity {
}
