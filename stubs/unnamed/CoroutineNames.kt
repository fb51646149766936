// Stand-in for a Kotlin coroutine call as compiled code makes it: delay with an explicit continuation.
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.delay

object Delays {
    /** delay(millis) called with an explicit continuation. */
    @JvmStatic
    fun delay(millis: Long, continuation: Continuation<Any?>): Any? =
        (suspend { delay(millis) }).startCoroutineUninterceptedOrReturn(continuation)
}
