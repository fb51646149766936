// Stand-in for kotlin.coroutines.jvm.internal.SuspendLambda (internal to the stdlib, and its invokeSuspend takes a
// Result): a suspend lambda's continuation. create makes a fresh instance for a call (the continuation first),
// invokeSuspend runs the body's state machine given the raw outcome (a Failure when it failed), and a resumption
// reruns invokeSuspend and hands its outcome to the completion.
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

abstract class SuspendLambda(@JvmField val arity: Int, @JvmField val completion: Continuation<Any?>?) : Continuation<Any?> {
    override val context: CoroutineContext
        get() = completion!!.context

    abstract fun create(vc: Continuation<Any?>, o: Any?): Continuation<Any?>

    abstract fun invokeSuspend(o: Any?): Any?

    override fun resumeWith(result: Result<Any?>) {
        val outcome = try {
            val value = invokeSuspend(result.exceptionOrNull()?.let { Failure(it) } ?: result.getOrNull())
            if (value === COROUTINE_SUSPENDED) return
            Result.success(value)
        } catch (error: Throwable) {
            Result.failure(error)
        }
        // The stdlib loops over completion chains; this stub nests each resume.
        completion!!.resumeWith(outcome)
    }
}
