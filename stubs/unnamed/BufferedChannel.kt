// Stand-in for kotlinx.coroutines.channels.BufferedChannel (internal to the library): the real Channel, with a trySend
// that Java can call.
package unnamed

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel

class BufferedChannel<E>(@JvmField val channel: Channel<E>) : Channel<E> by channel {
    /** trySend: never suspends; true when the element was buffered. */
    fun trySendNow(element: E): Boolean = channel.trySend(element).isSuccess

    companion object {
        /** Channel(capacity, onBufferOverflow); the middle argument is Channel$default's mask of defaulted arguments. */
        @JvmStatic
        fun create(capacity: Int, @Suppress("UNUSED_PARAMETER") defaultsMask: Int, onBufferOverflow: BufferOverflow): BufferedChannel<Any?> =
            BufferedChannel(Channel(capacity, onBufferOverflow))
    }
}
