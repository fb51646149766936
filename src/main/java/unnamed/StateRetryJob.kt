/*
 * Runs one of two short coroutine tasks for a PremiumViewModel, chosen by kind. Kind 0 calls
 * refreshState once and returns either its suspension or Unit. Any other kind waits 1500 ms and
 * then moves an activation that is still InProgress to Idle. started marks that the first call is
 * done, so a resumed call goes straight past the suspending step.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.jvm.internal.Intrinsics
import kotlinx.coroutines.CoroutineScope

class StateRetryJob(
    @JvmField val owner: PremiumViewModel,
    continuation: Continuation<Any?>?,
    @JvmField val kind: Byte
) : SuspendLambda(2, continuation), (Any?, Any?) -> Any? {

    /**
     * False on fresh instances; set before the suspending call so that a resume does not repeat
     * it.
     */
    @JvmField
    var started = false

    override fun invoke(o: Any?, o1: Any?): Any? {
        val unit = Unit
        val scope = o as CoroutineScope
        val continuation = o1 as Continuation<Any?>
        return when (kind) {
            0.toByte() -> (create(continuation, scope) as StateRetryJob).invokeSuspend(unit)
            else -> (create(continuation, scope) as StateRetryJob).invokeSuspend(unit)
        }
    }

    /**
     * Any kind other than 0 is copied as kind 1.
     */
    override fun create(vc: Continuation<Any?>, o: Any?): Continuation<Any?> {
        val owner = this.owner
        return when (kind) {
            0.toByte() -> StateRetryJob(owner, vc, 0.toByte())
            else -> StateRetryJob(owner, vc, 1.toByte())
        }
    }

    override fun invokeSuspend(o: Any?): Any? {
        var result: Any? = Unit
        val suspended = COROUTINE_SUSPENDED
        val owner = this.owner
        when (kind) {
            0.toByte() -> {
                if (started) {
                    Failure.throwOnFailure(o)
                } else {
                    Failure.throwOnFailure(o)
                    started = true
                    // When refreshState suspends, COROUTINE_SUSPENDED is returned; on resume the
                    // method just returns Unit.
                    if (owner.refreshState(this) == suspended) {
                        result = suspended
                    }
                }
                return result
            }
            else -> {
                if (started) {
                    Failure.throwOnFailure(o)
                } else {
                    Failure.throwOnFailure(o)
                    started = true
                    if (Delays.delay(1500L, this) == suspended) {
                        return suspended
                    }
                }
                // After the delay, a status still pending falls back to idle.
                if (Intrinsics.areEqual((owner._state.value as PremiumUiState).activation, ActivationState.InProgress)) {
                    // Compare-and-set loop: each pass rereads the state and copies it with
                    // activation set to Idle, keeping the other fields. It retries if another
                    // writer changed the state in between.
                    val stateFlow = owner._state
                    var value: Any?
                    do {
                        value = stateFlow.value
                    } while (!stateFlow.compareAndSet(value, (value as PremiumUiState).copy(activation = ActivationState.Idle)))
                }
                return result
            }
        }
    }
}
