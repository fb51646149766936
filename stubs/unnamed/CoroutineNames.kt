// Stand-ins for Kotlin coroutine calls as compiled code makes them: delay with an explicit continuation, and
// Continuation under obfuscated member names.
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

/** Continuation as obfuscated classes implement it (PointerEventHandlerCoroutine): g is its context, i its resumeWith given the raw outcome (a Failure when it failed). */
interface RawContinuation : Continuation<Any?> {
    fun g(): kotlin.coroutines.CoroutineContext

    fun i(o: Any?)

    override val context: kotlin.coroutines.CoroutineContext
        get() = g()

    override fun resumeWith(result: Result<Any?>) = i(result.exceptionOrNull()?.let { Failure(it) } ?: result.getOrNull())
}
