package unnamed

/**
 * Yields windows of [size] elements taken from [source], each window
 * starting [step] elements after the previous one. Partial windows at
 * the end are yielded as well.
 */
internal suspend fun <T> SequenceScope<List<T>>.yieldWindows(size: Int, step: Int, source: Iterator<T>) {
    // A huge size does not preallocate a huge list; the list still grows to size as elements
    // arrive.
    val initialCapacity = size.coerceAtMost(1024)
    // A negative gap means step is smaller than size, so consecutive windows share elements.
    val gap = step - size
    if (gap >= 0) {
        // Windows don't overlap: fill a list, then skip the gap.
        var window = ArrayList<T>(initialCapacity)
        var skip = 0
        while (source.hasNext()) {
            val element = source.next()
            if (skip > 0) {
                skip--
                continue
            }
            window.add(element)
            if (window.size == size) {
                yield(window)
                window = ArrayList(size)
                // After a full window, the next step minus size elements belong to no window; with
                // size 3 and step 5, two are skipped.
                skip = gap
            }
        }
        if (window.isNotEmpty()) {
            yield(window)
        }
    } else {
        // Windows overlap: keep the elements in a growing ring buffer.
        var ring = CircularBuffer<T>(0, arrayOfNulls<Any?>(initialCapacity))
        while (source.hasNext()) {
            val capacity = ring.capacity
            val buffer = ring.buffer
            val element = source.next()
            if (ring.size == capacity) {
                error("ring buffer is full")
            }
            val start = ring.startIndex
            val count = ring.count
            buffer[(start + count) % capacity] = element
            ring.count = count + 1
            if (ring.size == capacity) {
                if (ring.count < size) {
                    // Grows by about one and a half plus one, capped at size, so the ring never
                    // holds more than one window; 4 becomes 7.
                    var newCapacity = capacity + (capacity shr 1) + 1
                    if (newCapacity > size) {
                        newCapacity = size
                    }
                    // A ring starting at zero is already in order and can be extended in place;
                    // otherwise toArray unrolls it so the new buffer starts at index zero.
                    val array = if (ring.startIndex == 0) buffer.copyOf(newCapacity) else ring.toArray(arrayOfNulls<Any?>(newCapacity))
                    ring = CircularBuffer(ring.count, array)
                    continue
                }
                // The window is copied because dropFirst then reuses the same ring for the next,
                // overlapping window.
                yield(ArrayList(ring))
                ring.dropFirst(step)
            }
        }
        // At the end, every full step still leaves an overlapping partial window; the last
        // remainder is yielded once below.
        while (ring.count > step) {
            yield(ArrayList(ring))
            ring.dropFirst(step)
        }
        if (ring.isNotEmpty()) {
            // The ring itself is yielded without a copy because nothing uses it afterwards.
            yield(ring)
        }
    }
}
