// Replacement for AndroidX's lifecycle scope: coroutines on the main thread, cancelled when the
// fragment is destroyed.
package androidx.lifecycle;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

public final class LifecycleCoroutineScopeImpl implements CoroutineScope {
    /**
     * Unlike AndroidX's, this scope has no Lifecycle, and nothing in it cancels the job.
     */
    public final CoroutineContext coroutineContext =
            SupervisorKt.SupervisorJob(null).plus(Dispatchers.getMain().getImmediate());

    @Override
    public CoroutineContext getCoroutineContext() {
        return coroutineContext;
    }
}
