/*
 * Handles pan gestures by turning touch history into PanDelta values on a queue, which processPan
 * consumes. queueDeltas flips the sign of each position and queues only the deltas that move along
 * the drag axis, plus the last position of a final event. processPan adds each delta, and any
 * deltas already waiting, to the per-axis velocity trackers. It merges them into one drag step and
 * then reports the resulting velocity through onDragStopped.
 */
package unnamed

import androidx.compose.foundation.gestures.ScrollableState
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job

// Flips the sign of both floats packed into one Long.
private const val SIGN_FLIP = Long.MIN_VALUE or 0x80000000L

class TrackpadPanLogic(dragAxis: DragAxis, config: ScrollableState, callbacks: DragCallbacks) : DragHandler(dragAxis, config, callbacks) {
    var activeSession: Job? = null
    val queue: EventChannel = Geometry.newChannel(Int.MAX_VALUE, 6, null)

    suspend fun processPan(axis: DragAxis, delta: PanDelta) {
        // The delta is held in a reference so the merge below can replace it before DragStepBody
        // reads it.
        val deltaRef = Ref.ObjectRef<Any?>()
        deltaRef.element = delta
        val params = this.velocity
        val uptime = delta.uptime
        // The packed offset holds x in its high 32 bits and y in its low 32 bits, and each half is
        // read back with Float.fromBits.
        val offset = delta.offset
        (params.horizontal as AxisVelocityTracker).addSample(Float.fromBits((offset shr 32).toInt()), uptime)
        (params.vertical as AxisVelocityTracker).addSample(Float.fromBits((offset and 0xffffffffL).toInt()), uptime)
        // Deltas that were queued while this one was handled are merged in, so one drag step
        // covers them all. The trackers get one extra sample from the merged queue entry.
        val queued = drainAndMerge(this.queue)
        if (queued != null) {
            val queuedUptime = queued.uptime
            val queuedOffset = queued.offset
            (params.horizontal as AxisVelocityTracker).addSample(Float.fromBits((queuedOffset shr 32).toInt()), queuedUptime)
            (params.vertical as AxisVelocityTracker).addSample(Float.fromBits((queuedOffset and 0xffffffffL).toInt()), queuedUptime)
            deltaRef.element = (deltaRef.element as PanDelta).merge(queued)
        }
        runDrag(DragStepBody(this, axis, deltaRef, null, 10))
        // Velocity is read only after the drag step. It is packed with x high and y low, the same
        // layout as the offsets.
        val packedVelocity = androidx.compose.ui.util.packFloats(
            (params.horizontal as AxisVelocityTracker).velocity(Float.MAX_VALUE),
            (params.vertical as AxisVelocityTracker).velocity(Float.MAX_VALUE)
        )
        val velocityEvent = VelocityEvent(packedVelocity)
        suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
            onDragStopped.invoke(velocityEvent, continuation)
        }
    }

    fun queueDeltas(touchEvent: TouchEvent): Boolean {
        var consumed = false
        val change = touchEvent.changes.firstOrNull() as TouchChange?
        if (change != null) {
            val pointers = change.history()
            val size = pointers.size
            var i = 0
            while (i < size) {
                val sample = pointers[i] as HistorySample
                // Each history position is sign-flipped before projection, so queued deltas point
                // opposite to the raw positions.
                val packed = sample.position xor SIGN_FLIP
                // Samples whose projection on the axis is zero are skipped, and a failed trySend
                // leaves consumed unchanged.
                if (axis.project(axis.map(packed)) != 0.0f) {
                    val sent = queue.trySend(PanDelta(packed, sample.uptime, false)) !is SendFailure
                    consumed = sent || consumed
                }
                i++
            }
            val packed = change.position xor SIGN_FLIP
            val isFinal = touchEvent.type == 12
            // When the event is final, the last position is queued even with zero movement, so the
            // consumer still receives the final flag.
            if (axis.project(axis.map(packed)) != 0.0f || isFinal) {
                val sent = queue.trySend(PanDelta(packed, change.uptime, isFinal)) !is SendFailure
                consumed = sent || consumed
            }
        }
        // The consumed flag becomes true when at least one send succeeds, or when consumeAll is set.
        return consumed || consumeAll
    }

    companion object {
        // Drains every pending delta from the queue and merges them into one.
        @JvmStatic
        fun drainAndMerge(queue: EventChannel): PanDelta? {
            val source = ChannelSource(queue, 1)
            var merged: PanDelta? = null
            val iterator = iterator(DrainBody(source, null))
            while (iterator.hasNext()) {
                var next = iterator.next() as PanDelta
                // Each newer delta is merged onto the running result in arrival order. When
                // nothing is pending the loop never runs and null is returned.
                if (merged != null) {
                    next = merged.merge(next)
                }
                merged = next
            }
            return merged
        }
    }
}
