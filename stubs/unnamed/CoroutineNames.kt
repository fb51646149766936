// Stand-ins for renamed Kotlin coroutine internals: the continuation type, the suspend lambda's function
// interface, Unit, COROUTINE_SUSPENDED, Result.throwOnFailure, delay and a lambda's captured variable (Ref.ObjectRef).
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

typealias vc0 = Continuation<Any?>
typealias ge0 = CoroutineScope
typealias r93 = kotlin.jvm.internal.Ref.ObjectRef<Any?>

/** Function2 as a suspend lambda implements it: invoke(receiver, continuation) is h. */
interface yb1 : (Any?, Any?) -> Any? {
    fun h(o: Any?, o1: Any?): Any?

    override fun invoke(p1: Any?, p2: Any?): Any? = h(p1, p2)
}

object mb4 {
    @JvmField val a = Unit
}

object he0 {
    @JvmField val COROUTINE_SUSPENDED: Any = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
}

object pk2 {
    /** Rethrows the failure a resumption carried in. */
    @JvmStatic
    fun t(o: Any?) {
        if (o is Failure) throw o.exception
    }
}

object v65 {
    /** delay(millis) called with an explicit continuation. */
    @JvmStatic
    fun q(millis: Long, continuation: vc0): Any? =
        (suspend { delay(millis) }).startCoroutineUninterceptedOrReturn(continuation)
}

/** Continuation as obfuscated classes implement it (DensityDelegate): g is its context, i its resumeWith given the raw outcome (a Failure when it failed). */
interface RawContinuation : Continuation<Any?> {
    fun g(): kotlin.coroutines.CoroutineContext

    fun i(o: Any?)

    override val context: kotlin.coroutines.CoroutineContext
        get() = g()

    override fun resumeWith(result: Result<Any?>) = i(result.exceptionOrNull()?.let { Failure(it) } ?: result.getOrNull())
}
