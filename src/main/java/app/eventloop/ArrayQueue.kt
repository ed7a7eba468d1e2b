package app.eventloop

// Ring buffer read and written by EventLoop: a holds the slots (its length a power of two),
// b is the head index and c the tail index.
internal class ArrayQueue<T : Any> {
    var a: Array<Any?> = arrayOfNulls(16)
    var b = 0
    var c = 0
}
