// Stand-ins for Compose UI's suspending pointer input as DensityDelegate names it (obfuscated): the pointer-input node,
// requireLayoutNode, the view configuration, the intercepted continuation, the timeout job and cause, and the pass,
// timeout exception, context and failure names it joins to the real ones.
package unnamed

import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerEventTimeoutCancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.intercepted
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.CancellationException

typealias k03 = PointerEventPass
typealias l03 = PointerEventTimeoutCancellationException
typealias xd0 = CoroutineContext
typealias gc3 = Failure

/** SuspendingPointerInputModifierNodeImpl: its density, size (N, IntSize packed), running handlers (J, guarded by K), layout node and scope (D0). */
class jy3(density: DensityInfo, @JvmField val layoutNode: UiComposer.Node, private val scope: CoroutineScope) : DensityInfo by density {
    @JvmField
    var N = 0L

    @JvmField
    val K = Any()

    @JvmField
    val J = Vector()

    /** DpSize.toSize: both halves (float bits, width high) from dp to pixels. */
    fun e0(size: Long): Long {
        val width = toPx(Float.fromBits((size shr 32).toInt()))
        val height = toPx(Float.fromBits(size.toInt()))
        return (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL)
    }

    fun D0(): CoroutineScope = scope
}

/** requireLayoutNode (O). */
object e75 {
    @JvmStatic
    fun O(node: jy3): UiComposer.Node = node.layoutNode
}

/** ViewConfiguration: g is minimumTouchTargetSize, Compose's 48 by 48 dp (DpSize packed as float bits). */
class cg4 {
    fun g(): Long = (48f.toRawBits().toLong() shl 32) or 48f.toRawBits().toLong()
}

/** EmptyCoroutineContext (q). */
object ty0 {
    @JvmField
    val q: CoroutineContext = EmptyCoroutineContext
}

/** intercepted (F). */
object c72 {
    @JvmStatic
    fun F(continuation: Continuation<Any?>): Continuation<Any?> = continuation.intercepted()
}

/** CancelTimeoutCancellationException (r): the cause the timeout job is cancelled with once the block is done. */
object yz {
    @JvmField
    val r = CancellationException("The block finished before the timeout")
}

/** The timeout job of withTimeout: DelayedRevealTask, which fails the pending wait with the timeout exception after the time. */
fun gy3(timeMillis: Long, owner: DensityDelegate, completion: Continuation<*>?): suspend CoroutineScope.() -> Unit = {
    DelayedRevealTask(timeMillis, owner).run()
}

/** PointerEventTimeoutCancellationException under DelayedRevealTask's name. */
typealias Payload = l03

/** DensityDelegate's pending awaiter (cont) and its resumeWith (i) under DelayedRevealTask's names. */
val DensityDelegate.pendingContinuation: a00?
    get() = cont

fun a00.onEvent(o: Any?) = i(o)
