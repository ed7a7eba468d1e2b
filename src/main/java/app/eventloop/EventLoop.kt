package app.eventloop

import kotlinx.coroutines.CoroutineDispatcher

/**
 * Single-threaded task loop. Tasks run in enqueue order, one per processNextEvent call.
 */
internal abstract class EventLoop(): CoroutineDispatcher() {
    private var useCount = 0L

    private var shutdownRequested: Boolean = false

    private var taskQueue: ArrayQueue<QueuedTask<*>>? = null

    fun enqueue(task: QueuedTask<*>) {
        // The queue is created on the first enqueue, so a loop that never receives a task keeps it
        // null.
        val queue = taskQueue.let { queue ->
            if (queue == null) {
                ArrayQueue<QueuedTask<*>>().also { taskQueue = it }
            } else {
                queue
            }
        }
        // Append at the tail of the ring buffer and double its size once it is full
        val elements = queue.elements
        val tail = queue.tail
        elements[tail] = task
        // The mask only wraps correctly while the array length is a power of two; doubling keeps
        // it one.
        queue.tail = (tail + 1) and (elements.size - 1)
        val head = queue.head
        // Tail meeting head right after a write means every slot is full, not that the queue is
        // empty.
        if (queue.tail == head) {
            val size = elements.size
            val newElements = arrayOfNulls<Any>(size shl 1)
            // Unwraps the buffer. With size 8 and head 3, slots 3..7 go to 0..4 and slots 0..2 go
            // to 5..7. Tail is then 8.
            elements.copyInto(newElements, startIndex = head)
            queue.elements.copyInto(newElements, destinationOffset = queue.elements.size - queue.head, endIndex = queue.head)
            queue.elements = newElements
            queue.head = 0
            queue.tail = size
        }
    }

    /**
     * @return 'true' if there was a queued task and it was executed
     */
    fun processNextEvent(): Boolean {
        val queue = taskQueue ?: return false
        val head = queue.head
        // Head equal to tail is the empty state.
        val task = if (head == queue.tail) {
            null
        } else {
            val elements = queue.elements
            val element = elements[head]
            // Clearing the slot drops the reference to the task once it is taken.
            elements[head] = null
            queue.head = (head + 1) and (elements.size - 1)
            element as QueuedTask<*>
        } ?: return false
        task.run()
        return true
    }

    // The users of this loop are counted in the upper 32 bits
    fun decrementUseCount() {
        useCount -= (1L shl 32)
        // Shutdown happens only after the count drops to zero or below and a shutdown was
        // requested.
        if (useCount > 0L) return
        if (shutdownRequested) {
            shutdown()
        }
    }

    open fun shutdown() {}
}
