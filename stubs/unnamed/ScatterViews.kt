// Stand-ins for the renamed pieces MapSlotsCollector walks with (androidx.collection's ScatterMap/ScatterSet storage and their views, whose fields are internal in the real library) and the restricted suspend lambda and SequenceScope.yield it runs as.
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** ScatterMap's storage: metadata (a control byte per slot, 8 to a word; high bit clear = occupied), keys, values. */
class ScatterMapSlots(@JvmField val metadata: LongArray, @JvmField val keys: Array<Any?>, @JvmField val values: Array<Any?>)

/** ScatterSet's storage. */
class ScatterSlots(@JvmField val metadata: LongArray, @JvmField val elements: Array<Any?>)

/** The map's entries and keys views. */
class ScatterMapView(@JvmField val map: ScatterMapSlots)

/** The set's wrapper. */
class ScatterSetView(@JvmField val set: ScatterSlots)

/** The map's values view. */
class ScatterValuesView(@JvmField val map: Any)

/** The map entry the entries view yields (R8-merged class; kind 1). */
class ScatterMapEntry(override val key: Any?, override val value: Any?, @Suppress("UNUSED_PARAMETER") kind: Byte) : Map.Entry<Any?, Any?>

/** SequenceScope.yield(value) with the continuation passed first. */
fun SequenceScope<Any?>.yieldValue(continuation: Continuation<Any?>, value: Any?): Any? {
    val step: suspend SequenceScope<Any?>.() -> Unit = { yield(value) }
    return step.startCoroutineUninterceptedOrReturn(this, continuation)
}

/**
 * RestrictedSuspendLambda (internal in the stdlib), create taking its arguments in the order SuspendLambda does.
 * Resuming runs invokeSuspend again and hands its result on to the completion unless it suspended.
 */
abstract class RestrictedSuspendLambda(@JvmField val arity: Int, private val completion: Continuation<Any?>?) : Continuation<Any?> {
    abstract fun create(vc: Continuation<Any?>, o: Any?): Continuation<Any?>

    abstract fun invokeSuspend(o: Any?): Any?

    override val context: CoroutineContext
        get() = EmptyCoroutineContext

    override fun resumeWith(result: Result<Any?>) {
        val outcome = try {
            val value = invokeSuspend(result.exceptionOrNull()?.let(::Failure) ?: result.getOrNull())
            if (value === COROUTINE_SUSPENDED) return
            Result.success(value)
        } catch (e: Throwable) {
            Result.failure(e)
        }
        // Resumes the completion directly, one stack frame per finished frame; the library unrolls
        // this chain in a loop.
        completion!!.resumeWith(outcome)
    }
}
