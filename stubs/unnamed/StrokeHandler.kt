// Stand-in for androidx.compose.foundation.gestures.MouseWheelScrollingLogic (renamed): queues wheel scroll deltas and dispatches them to the scroll target.
package unnamed

import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel

class StrokeHandler(
    // Consumes a scroll delta in pixels (ScrollingLogic's scroll).
    @JvmField val target: suspend (Float) -> Unit,
    @JvmField val density: DensityInfo,
) {
    @JvmField
    val events = Channel<Float>(Channel.UNLIMITED)

    // The job receiving events; cleared when it ends.
    @JvmField
    var pending: Job? = null

    // The real logic animates deltas above threshold at speed; animations jump to their end here,
    // so every delta is applied at once.
    suspend fun process(target: suspend (Float) -> Unit, event: Float, threshold: Float, speed: Float) {
        target(event)
    }
}
