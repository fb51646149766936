// Stand-ins for Compose UI's suspending pointer input as PointerEventHandlerCoroutine names it (renamed): the pointer-input node,
// requireLayoutNode, the view configuration, and the timeout job and cause.
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.CancellationException

/** SuspendingPointerInputModifierNodeImpl: its density, size (IntSize packed), running handlers (guarded by handlersLock), layout node and scope. */
class PointerInputNode(density: DensityInfo, @JvmField val layoutNode: UiComposer.Node, private val scope: CoroutineScope) : DensityInfo by density {
    @JvmField
    var boundsSize = 0L

    @JvmField
    val handlersLock = Any()

    @JvmField
    val pointerHandlers = Vector()

    /** DpSize.toSize: both halves (float bits, width high) from dp to pixels. */
    fun toSize(size: Long): Long {
        val width = toPx(Float.fromBits((size shr 32).toInt()))
        val height = toPx(Float.fromBits(size.toInt()))
        return (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL)
    }

    fun coroutineScope(): CoroutineScope = scope
}

object DelegatableNodes {
    @JvmStatic
    fun requireLayoutNode(node: PointerInputNode): UiComposer.Node = node.layoutNode
}

/** ViewConfiguration: minimumTouchTargetSize is Compose's 48 by 48 dp (DpSize packed as float bits). */
class ViewConfig {
    fun minimumTouchTargetSize(): Long = (48f.toRawBits().toLong() shl 32) or 48f.toRawBits().toLong()
}

/** CancelTimeoutCancellationException: the cause the timeout job is cancelled with once the block is done. */
object CancelTimeout {
    @JvmField
    val exception = CancellationException("The block finished before the timeout")
}

/** The timeout job of withTimeout: DelayedRevealTask, which fails the pending wait with the timeout exception after the time. */
fun timeoutJob(timeMillis: Long, owner: PointerEventHandlerCoroutine, completion: Continuation<*>?): suspend CoroutineScope.() -> Unit = {
    DelayedRevealTask(timeMillis, owner).run()
}

/** PointerEventHandlerCoroutine's pending awaiter (cont) and its resumeWith (i) under DelayedRevealTask's names. */
val PointerEventHandlerCoroutine.pendingContinuation: CancellableContinuationImpl?
    get() = cont

fun CancellableContinuationImpl.onEvent(o: Any?) = resumeWithOutcome(o)
