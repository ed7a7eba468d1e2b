package app.mainthread

import kotlinx.coroutines.CoroutineDispatcher

// A dispatcher that runs blocks on the main thread.
abstract class MainDispatcher : CoroutineDispatcher()
