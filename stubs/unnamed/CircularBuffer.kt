// Stand-in for kotlin.collections.RingBuffer (internal to the stdlib): the fixed-capacity ring that the window iterator
// (ChunkedBufferCoroutine) fills through buffer and count and drops from the front.
package unnamed

class CircularBuffer<T>(filledSize: Int, @JvmField val buffer: Array<Any?>) : AbstractList<T>() {
    val capacity: Int
        get() = buffer.size

    var startIndex = 0
        private set

    /** The element count, also read as size. */
    var count = filledSize

    override val size: Int
        get() = count

    @Suppress("UNCHECKED_CAST")
    override fun get(index: Int): T {
        if (index !in 0 until count) throw IndexOutOfBoundsException("index: $index, size: $count")
        return buffer[(startIndex + index) % capacity] as T
    }

    /** Copies the elements in order, from index 0 of the array. */
    public override fun <E> toArray(array: Array<E>): Array<E> = super.toArray(array)

    /** removeFirst(n): the first n elements leave the ring. */
    fun dropFirst(n: Int) {
        require(n in 0..count) { "n shouldn't be negative or greater than the buffer size: n = $n, size = $count" }
        for (i in 0 until n) buffer[(startIndex + i) % capacity] = null
        if (n > 0) startIndex = (startIndex + n) % capacity
        count -= n
    }
}
