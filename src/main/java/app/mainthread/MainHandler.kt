package app.mainthread

import android.annotation.SuppressLint
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

@Volatile
private var choreographer: Choreographer? = null

/**
 * Any exception while building the handler leaves this null instead of failing class
 * initialisation.
 */
private val mainDispatcher: MainDispatcher? = kotlin.runCatching {
    HandlerDispatcher(Looper.getMainLooper().createHandler())
}.getOrNull()

/**
 * Creates an asynchronous [Handler] for this looper, falling back to a regular one
 * when the asynchronous constructor is not available.
 */
@SuppressLint("DiscouragedPrivateApi")
fun Looper.createHandler(): Handler =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        // On API 28 and above, the static createAsync factory is used.
        Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java).invoke(null, this) as Handler
    } else try {
        // Before API 28, the constructor taking an async flag is used. Only NoSuchMethodException
        // falls back to a plain, non-async handler.
        Handler::class.java.getDeclaredConstructor(
            Looper::class.java,
            Handler.Callback::class.java,
            Boolean::class.java,
        ).newInstance(this, null, true)
    } catch (e: NoSuchMethodException) {
        Handler(this)
    }
