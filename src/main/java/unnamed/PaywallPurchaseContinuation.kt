/*
 * Runs one of four calls on upstream, chosen by caseIndex: 0, 2 and 4 call c; 3 and 6 call f; 5
 * and 7 call b; any other value, including 1, calls e.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class PaywallPurchaseContinuation(
    val upstream: sn3,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    val caseIndex: Byte
) : suspend (CoroutineScope) -> Unit {

    // The case index selects which state transition runs.
    override suspend fun invoke(scope: CoroutineScope) {
        when (caseIndex.toInt()) {
            0, 2, 4 -> upstream.c()
            3, 6 -> upstream.f()
            5, 7 -> upstream.b()
            else -> upstream.e()
        }
    }
}
