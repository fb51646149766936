// Stand-ins for the kotlinx.coroutines StateFlow internals StateFlowImpl is built on (AbstractSharedFlow, StateFlowSlot,
// the NULL/NONE/PENDING symbols, fuseSharedFlow), with its names for public kotlinx.coroutines types.
package unnamed

import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

typealias BufferOverflow = kotlinx.coroutines.channels.BufferOverflow
typealias Job = kotlinx.coroutines.Job
@OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)
typealias FusibleFlow<T> = kotlinx.coroutines.flow.internal.FusibleFlow<T>

/** Stands for a stored null; NONE and PENDING are a collector slot's idle and updated states. */
internal val NULL = Any()
internal val NONE = Any()
internal val PENDING = Any()

/** StateFlow's value as StateFlowImpl reads it. */
interface ReadonlyState<T> {
    fun getValue(): T
}

/** MutableStateFlow as StateFlowImpl implements it: a collector that values are emitted into. */
interface MutableStateFlow<T> : FlowCollector<T>

/** A collector's slot: NONE while it runs, PENDING when an update came meanwhile, else its suspended continuation. */
class StateFlowSlot {
    @JvmField
    val state = AtomicReference<Any?>(NONE)
}

/** AbstractSharedFlow: one slot per running collector, taken when it starts and freed when it ends. */
abstract class AbstractSharedFlow<S : Any> {
    protected var slots: Array<S?>? = null
        private set

    protected abstract fun createSlot(): S

    protected abstract fun createSlotArray(): Array<S?>

    protected fun allocateSlot(): S = synchronized(this) {
        var array = slots ?: createSlotArray()
        var index = array.indexOfFirst { it == null }
        if (index < 0) {
            index = array.size
            array = array.copyOf(array.size * 2)
        }
        slots = array
        createSlot().also { array[index] = it }
    }

    protected fun freeSlot(slot: S) = synchronized(this) {
        val array = slots ?: return
        val index = array.indexOf(slot)
        if (index >= 0) array[index] = null
    }
}

/** fuseSharedFlow: a flowOn or buffer other than the state flow's own runs the flow through a channel. */
fun <T> fuseFlow(flow: Flow<T>, context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow): Flow<T> {
    // -3 is Channel.OPTIONAL_CHANNEL: no buffer was asked for.
    if ((capacity == 0 || capacity == -3) && onBufferOverflow == BufferOverflow.SUSPEND) return flow
    // The flow {} wrapper is not fusible, so buffer builds the channel instead of calling fuse again.
    return flow<T> { flow.collect(this) }
        .buffer(if (capacity == -3) Channel.BUFFERED else capacity, onBufferOverflow)
        .flowOn(context)
}
