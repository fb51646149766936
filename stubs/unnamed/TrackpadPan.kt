// Stand-ins for Compose foundation's trackpad pan-scroll pieces (renamed): the scroll logic's base over a
// ScrollableState, its axis, the queue of pan deltas, per-axis VelocityTracker1D, and the pointer event it reads.
// Offsets and velocities are packed floats, x in the high and y in the low 32 bits.
@file:Suppress("UNUSED_PARAMETER")

package unnamed

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.ui.input.pointer.util.VelocityTracker1D
import androidx.compose.ui.util.packFloats
import androidx.compose.ui.util.unpackFloat1
import androidx.compose.ui.util.unpackFloat2
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.channels.Channel

typealias DragCallbacks = (Any?, Any?) -> Any?

/** map reverses an offset when the content runs backwards; project reads its part along the axis. */
class DragAxis(@JvmField val horizontal: Boolean, @JvmField val reverse: Boolean) {
    fun map(packed: Long): Long = if (reverse) packed xor (Long.MIN_VALUE or 0x80000000L) else packed

    fun project(packed: Long): Float = if (horizontal) unpackFloat1(packed) else unpackFloat2(packed)
}

/** Drags scroll the state; onDragStopped is the suspending stop callback, given the velocity. */
open class DragHandler(@JvmField val axis: DragAxis, private val state: ScrollableState, @JvmField val onDragStopped: DragCallbacks) {
    @JvmField val velocity = Velocities()

    // True while a drag step scrolls, so events arriving meanwhile count as consumed.
    @JvmField var consumeAll = false

    suspend fun runDrag(step: DragStepBody) {
        consumeAll = true
        try {
            state.scroll(MutatePriority.UserInput) { step.run(this) }
        } finally {
            consumeAll = false
        }
    }

    class Velocities {
        @JvmField val horizontal = AxisVelocityTracker()
        @JvmField val vertical = AxisVelocityTracker()
    }
}

/** One drag step: scrolls by the merged delta along the axis. */
class DragStepBody(handler: DragHandler, val axis: DragAxis, val delta: Ref.ObjectRef<Any?>, completion: Continuation<*>?, kind: Int) {
    suspend fun run(scope: ScrollScope) {
        scope.scrollBy(axis.project(axis.map((delta.element as PanDelta).offset)))
    }
}

/** TrackpadScrollDelta; merge is its plus. */
class PanDelta(@JvmField val offset: Long, @JvmField val uptime: Long, @JvmField val isEnd: Boolean) {
    fun merge(other: PanDelta) = PanDelta(
        packFloats(unpackFloat1(offset) + unpackFloat1(other.offset), unpackFloat2(offset) + unpackFloat2(other.offset)),
        maxOf(uptime, other.uptime),
        isEnd || other.isEnd,
    )
}

/** A Channel as R8 left its calls: trySend answers SendFailure when the channel refuses. */
class EventChannel(capacity: Int) {
    private val channel = Channel<Any?>(capacity)

    fun trySend(element: Any?): Any? = if (channel.trySend(element).isSuccess) Unit else SendFailure

    fun tryReceive(): Any? = channel.tryReceive().getOrNull()
}

object SendFailure

/** The queue's next delta, or null when it is empty. */
class ChannelSource(val queue: EventChannel, kind: Int) : () -> Any? {
    override fun invoke() = queue.tryReceive()
}

/** untilNull's sequence body: yields what the source gives until it gives null. */
fun DrainBody(source: ChannelSource, completion: Continuation<*>?): suspend SequenceScope<Any?>.() -> Unit = {
    while (true) yield(source() ?: break)
}

/** Velocity along one axis from pan deltas (differential data). */
class AxisVelocityTracker {
    private val tracker = VelocityTracker1D(isDataDifferential = true)

    fun addSample(value: Float, uptime: Long) = tracker.addDataPoint(uptime, value)

    fun velocity(max: Float) = tracker.calculateVelocity(max)
}

class VelocityEvent(@JvmField val packed: Long)

/** PointerEvent: its changes and its type (12 ends a pan). */
class TouchEvent(@JvmField val changes: List<TouchChange>, @JvmField val type: Int)

/** PointerInputChange: position, time and the historical samples batched into it. */
class TouchChange(@JvmField val position: Long, @JvmField val uptime: Long, val samples: List<HistorySample>) {
    fun history() = samples
}

class HistorySample(@JvmField val position: Long, @JvmField val uptime: Long)
