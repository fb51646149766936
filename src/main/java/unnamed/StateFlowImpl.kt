/*
 * Holds one conflated value that collectors observe. Each collector takes a slot and emits the
 * value whenever it differs from the last one it emitted. Otherwise it suspends until an update
 * marks its slot pending or resumes it. updateState changes the value under a lock and notifies
 * slots outside it. A sequence counter is odd while a notification pass runs, so a concurrent
 * update leaves the extra pass to the running notifier. A null value is stored as the NULL marker,
 * and every read maps it back.
 */
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume
import kotlinx.atomicfu.atomic
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine

class StateFlowImpl<T>(
    initialState: T
) : AbstractSharedFlow<StateFlowSlot>(), Flow<T>, FusibleFlow<T>, ReadonlyState<T>, MutableStateFlow<T> {
    private val _state = atomic<Any?>(initialState ?: NULL)

    private var sequence = 0

    override fun createSlot(): StateFlowSlot = StateFlowSlot()

    override fun createSlotArray(): Array<StateFlowSlot?> = arrayOfNulls(2)

    @Suppress("UNCHECKED_CAST")
    override fun getValue(): T {
        val state = _state.value
        return (if (state === NULL) null else state) as T
    }

    override fun fuse(
        context: CoroutineContext,
        capacity: Int,
        onBufferOverflow: BufferOverflow
    ): Flow<T> = if ((capacity in 0..1 || capacity == -2) && onBufferOverflow == BufferOverflow.DROP_OLDEST) {
        this
    } else {
        fuseFlow(this, context, capacity, onBufferOverflow)
    }

    override suspend fun collect(collector: FlowCollector<T>): Nothing {
        val slot = allocateSlot()
        try {
            val collectorJob = coroutineContext[Job]
            // A null oldState forces the first value to be emitted; after that, values equal by
            // equals() are skipped.
            var oldState: Any? = null
            while (true) {
                val newState = _state.value
                // Cancellation is checked on every pass, so it also stops a collector that keeps
                // looping on pending updates without suspending.
                if (collectorJob != null && !collectorJob.isActive) throw collectorJob.getCancellationException()
                if (oldState == null || oldState != newState) {
                    @Suppress("UNCHECKED_CAST")
                    collector.emit((if (newState === NULL) null else newState) as T)
                    oldState = newState
                }
                // A pending update skips the wait; otherwise suspend until the next update
                if (slot.state.getAndSet(NONE) === PENDING) continue
                suspendCancellableCoroutine<Unit> { cont ->
                    if (!slot.state.compareAndSet(NONE, cont)) cont.resume(Unit)
                }
            }
        } finally {
            freeSlot(slot)
        }
    }

    fun compareAndSet(expect: T, update: T): Boolean =
        updateState(expect ?: NULL, update ?: NULL)

    fun setValue(value: T) {
        // A null expected state makes updateState skip the expect check, so the set always
        // applies.
        updateState(null, value ?: NULL)
    }

    override suspend fun emit(value: T) = setValue(value)

    private fun updateState(expectedState: Any?, newState: Any): Boolean {
        var curSequence: Int
        var curSlots: Array<StateFlowSlot?>?
        synchronized(this) {
            val current = _state.value
            if (expectedState != null && current != expectedState) return false
            // Setting an equal value succeeds without notifying anyone.
            if (current == newState) return true

            _state.value = newState
            curSequence = sequence
            // An odd sequence means another update is already notifying the collectors
            if (curSequence and 1 != 0) {
                // Adding 2 keeps the count odd but changes it, for example 3 to 5, so the running
                // notifier sees the change and loops once more.
                sequence = curSequence + 2
                return true
            }

            // Even becomes odd, for example 4 to 5, marking this call as the notifier.
            curSequence++
            sequence = curSequence
            curSlots = slots
        }
        while (true) {
            // Mark each collector slot as pending or wake up its waiting collector
            val slotArray = curSlots
            if (slotArray != null) {
                for (slot in slotArray) {
                    if (slot == null) continue
                    val slotState = slot.state
                    while (true) {
                        // A null slot state means the slot is free, so there is nothing to notify.
                        val current = slotState.get() ?: break
                        if (current === PENDING) break
                        if (current === NONE) {
                            if (slotState.compareAndSet(current, PENDING)) break
                        } else if (slotState.compareAndSet(current, NONE)) {
                            @Suppress("UNCHECKED_CAST")
                            (current as kotlinx.coroutines.CancellableContinuation<Unit>).resume(Unit)
                            break
                        }
                    }
                }
            }
            synchronized(this) {
                if (sequence == curSequence) {
                    // With no update during the pass, the count goes back to even, for example 5
                    // to 6, and notification ends; otherwise slots are reloaded and the pass
                    // repeats.
                    sequence = curSequence + 1
                    return true
                }
                curSequence = sequence
                curSlots = slots
            }
        }
    }
}
