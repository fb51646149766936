// Stand-in for the onboarding image's three animation bodies (compiled Compose animation code not in the tree):
// they share one channel of drag events; as the Compose stand-in's animations do, each jumps to its target, the
// rest position, and ends.
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel

class AnimationBlock(
    @JvmField val holder: ImageStateHolder,
    @JvmField val pipe: Channel<Any?>,
    completion: Continuation<*>?,
    @JvmField val kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind.toInt()) {
            1 -> holder.offsetX = 0f
            2 -> holder.offsetY = 0f
            else -> pipe.close()
        }
    }
}
