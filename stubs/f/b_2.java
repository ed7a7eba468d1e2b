// Replacement for AndroidX's LifecycleOwner extensions: the fragment's lifecycle scope.
package f;

import androidx.lifecycle.LifecycleCoroutineScopeImpl;

public class b_2 {
    public static LifecycleCoroutineScopeImpl d(androidx.preference.b_2 fragment) {
        if (fragment.lifecycleScope == null) {
            fragment.lifecycleScope = new LifecycleCoroutineScopeImpl();
        }
        return fragment.lifecycleScope;
    }
}
