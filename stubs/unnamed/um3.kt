// Stand-in for kotlinx.coroutines.channels.BufferedChannel (renamed): the real Channel, with trySend as r.
package unnamed

import kotlinx.coroutines.channels.Channel

class um3<E>(@JvmField val channel: Channel<E>) : Channel<E> by channel {
    /** trySend: never suspends; true when the element was buffered. */
    fun r(element: E): Boolean = channel.trySend(element).isSuccess
}
