package unnamed

import kotlin.jvm.internal.Intrinsics

/**
 * Kind 0 runs one state refresh; any other kind waits and then clears a status left pending.
 */
class StateRetryJob(
    @JvmField val owner: PremiumViewModel,
    continuation: vc0?,
    @JvmField val kind: Byte
) : cy3(2, continuation), yb1 {

    @JvmField
    var started = false

    override fun h(o: Any?, o1: Any?): Any? {
        val unit = mb4.a
        val scope = o as ge0
        val continuation = o1 as vc0
        return when (kind) {
            0.toByte() -> (p(continuation, scope) as StateRetryJob).r(unit)
            else -> (p(continuation, scope) as StateRetryJob).r(unit)
        }
    }

    override fun p(vc: vc0, o: Any?): vc0 {
        val owner = this.owner
        return when (kind) {
            0.toByte() -> StateRetryJob(owner, vc, 0.toByte())
            else -> StateRetryJob(owner, vc, 1.toByte())
        }
    }

    override fun r(o: Any?): Any? {
        var result: Any? = mb4.a
        val suspended = he0.COROUTINE_SUSPENDED
        val owner = this.owner
        when (kind) {
            0.toByte() -> {
                if (started) {
                    pk2.t(o)
                } else {
                    pk2.t(o)
                    // Set before the suspending call so a resume goes straight to the result.
                    started = true
                    if (owner.refreshState(this) == suspended) {
                        result = suspended
                    }
                }
                return result
            }
            else -> {
                if (started) {
                    pk2.t(o)
                } else {
                    pk2.t(o)
                    started = true
                    // Waits 1.5 seconds, enough time for a normal request to move the status off
                    // pending.
                    if (v65.q(1500L, this) == suspended) {
                        return suspended
                    }
                }
                // After the delay, a status still pending falls back to idle.
                if (Intrinsics.areEqual((owner._state.value as PremiumUiState).activation, ActivationState.InProgress)) {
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
