package app.eventloop

// A task waiting in an EventLoop; the loop calls run() when its turn comes.
internal abstract class QueuedTask<T> : Runnable
