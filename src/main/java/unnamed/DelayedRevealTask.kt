/*
 * Waits delayMillis, then fails any pending continuation of the owner with a pointer timeout
 * exception.
 */
package unnamed

import androidx.compose.ui.input.pointer.PointerEventTimeoutCancellationException
import kotlinx.coroutines.delay

class DelayedRevealTask(
    private val delayMillis: Long,
    private val owner: PointerEventHandlerCoroutine,
) {
    suspend fun run() {
        // Under 8 ms in total, this wait is non-positive and returns at once.
        delay(delayMillis - 8L)
        delay(8L)
        owner.pendingContinuation?.let { notifier ->
            val payload = PointerEventTimeoutCancellationException(delayMillis)
            notifier.onEvent(Failure(payload))
        }
    }
}
