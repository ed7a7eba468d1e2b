/*
 * Holds only the ring buffer's state; head and tail are slot indices into elements.
 */
package app.eventloop

// Ring buffer read and written by EventLoop: elements holds the slots (its length a power of two).
internal class ArrayQueue<T : Any> {
    var elements: Array<Any?> = arrayOfNulls(16)
    var head = 0
    var tail = 0
}
