/*
 * Acts as the continuation of one pointer-input handler on a PointerInputNode, and delegates
 * density conversions to that node. awaitEvent parks the handler: it stores a fresh cancellable
 * continuation and the requested pass in cont and pass. runWithTimeout launches a timer job in the
 * node's scope and cancels it when the block ends. When the handler finishes, resumeWith removes
 * it from the node's handler list under handlersLock, then forwards the result to completion.
 */
package unnamed

import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerEventTimeoutCancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class PointerEventHandlerCoroutine(
    @JvmField val delegate: PointerInputNode,
    @JvmField val completion: CancellableContinuationImpl,
) : DensityInfo by delegate, Continuation<Any?> {

    @JvmField
    var cont: CancellableContinuationImpl? = null

    @JvmField
    var pass: PointerEventPass = PointerEventPass.Main

    /**
     * Returns whatever result the parked continuation yields, suspending until something resumes
     * it.
     */
    suspend fun awaitEvent(pass: PointerEventPass): Any? = suspendCoroutineUninterceptedOrReturn { uCont ->
        val c = CancellableContinuationImpl(1, uCont.intercepted())
        c.initCancellability()
        this.pass = pass
        cont = c
        c.result()
    }

    // Half of the space by which the minimum touch size exceeds the node size, per axis.
    fun touchPadding(): Long {
        val delegate = this.delegate
        val minSize = delegate.toSize(DelegatableNodes.requireLayoutNode(delegate).viewConfiguration.minimumTouchTargetSize())
        val size = delegate.boundsSize
        val horizontal = Math.max(0.0f, Float.fromBits((minSize shr 32).toInt()) - (size shr 32).toInt()) / 2.0f
        val vertical =
            Math.max(0.0f, Float.fromBits((minSize and 0xffffffffL).toInt()) - (size and 0xffffffffL).toInt()) / 2.0f
        return (horizontal.toRawBits().toLong() shl 32) or (vertical.toRawBits().toLong() and 0xffffffffL)
    }

    fun configuration(): ViewConfig = DelegatableNodes.requireLayoutNode(delegate).viewConfiguration

    override val context: CoroutineContext get() = EmptyCoroutineContext

    suspend fun runWithTimeout(timeMillis: Long, block: suspend PointerEventHandlerCoroutine.() -> Any?): Any? {
        // A timeout of zero or less fails any pending awaitEvent immediately with a timeout
        // exception.
        if (timeMillis <= 0L) {
            val pending = cont
            if (pending != null) {
                pending.resumeWithOutcome(Failure(PointerEventTimeoutCancellationException(timeMillis)))
            }
        }
        val job = Launcher.launch(delegate.coroutineScope(), null, timeoutJob(timeMillis, this, null), 3)
        try {
            return block()
        } finally {
            // Runs whether the block returns or throws, so the timer job never outlives the block.
            job.cancel(CancelTimeout.exception)
        }
    }

    override fun resumeWith(result: Result<Any?>) {
        val delegate = this.delegate
        // The handler is removed before completion resumes, so the list never holds a handler
        // whose result has already been delivered.
        synchronized(delegate.handlersLock) {
            delegate.pointerHandlers.remove(this)
        }
        completion.resumeWith(result)
    }

    suspend fun runWithTimeoutOrNull(timeMillis: Long, block: suspend PointerEventHandlerCoroutine.() -> Any?): Any? {
        return try {
            runWithTimeout(timeMillis, block)
        } catch (e: PointerEventTimeoutCancellationException) {
            null
        }
    }
}
