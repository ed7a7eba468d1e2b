/*
 * Every dispatch posts to the handler's queue, even when already on its looper, so blocks run in
 * the order they were posted.
 */
package app.mainthread

import android.os.Handler
import kotlin.coroutines.CoroutineContext

// Runs each block on the handler's looper.
class HandlerDispatcher(val handler: Handler) : MainDispatcher() {
    override fun dispatch(context: CoroutineContext, block: Runnable) {
        handler.post(block)
    }
}
