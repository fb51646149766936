// Stand-in for androidx.datastore.core.SimpleActor (renamed): queued messages consumed one at a time in scope.
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel

class MessageActor(
    @JvmField val scope: CoroutineScope,
    @JvmField val consumeMessage: suspend (Any?) -> Unit,
) {
    @JvmField
    val messageQueue = Channel<Any?>(Channel.UNLIMITED)

    // Messages queued and not yet consumed.
    @JvmField
    val remainingMessages = AtomicInt(0)
}
