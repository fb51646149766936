// Stand-in for kotlin.coroutines.jvm.internal.SuspendLambda (renamed; the real one is internal to the stdlib): a
// suspend lambda's continuation. p creates a fresh instance for a call, r runs the body's state machine, and a
// resumption reruns r and hands its outcome to the completion.
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

abstract class cy3(@JvmField val arity: Int, @JvmField val completion: vc0?) : Continuation<Any?> {
    override val context: CoroutineContext
        get() = completion!!.context

    abstract fun p(vc: vc0, o: Any?): vc0

    abstract fun r(o: Any?): Any?

    override fun resumeWith(result: Result<Any?>) {
        val outcome = try {
            val value = r(result.exceptionOrNull()?.let { Failure(it) } ?: result.getOrNull())
            if (value === COROUTINE_SUSPENDED) return
            Result.success(value)
        } catch (error: Throwable) {
            Result.failure(error)
        }
        completion!!.resumeWith(outcome)
    }
}
