/*
 * Runs one scroll animation on a ListState as a two-argument suspend lambda over a ScrollScope.
 * invoke makes a fresh copy holding the scope as receiver and starts it. On its first entry,
 * invokeSuspend wraps the scope in a ListScrollScope for owner. It reads density from the current
 * layout info and calls animateScrollToItem with sampleTo, sampleFrom and 100. On a later resume
 * it only rethrows a failure and returns Unit.
 */
package unnamed

import androidx.compose.foundation.gestures.ScrollScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class StateCollector(
    @JvmField val owner: ListState,
    @JvmField val sampleTo: Int,
    @JvmField val sampleFrom: Int,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), (Any?, Any?) -> Any? {

    // Set once the gesture call has been started.
    @JvmField
    var started: Boolean = false

    @JvmField
    var receiver: Any? = null

    override fun invoke(o: Any?, o1: Any?): Any? {
        val scope = o as ScrollScope
        // Each call runs on a new instance, so started and receiver are never shared between runs.
        return (create(o1 as Continuation<Any?>, scope) as StateCollector).invokeSuspend(Unit)
    }

    override fun create(vc: Continuation<Any?>, value: Any?): Continuation<Any?> {
        val collector = StateCollector(owner, sampleTo, sampleFrom, vc)
        collector.receiver = value
        return collector
    }

    override fun invokeSuspend(o: Any?): Any? {
        if (started) {
            if (!started) {
                Check.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            Failure.throwOnFailure(o)
        } else {
            Failure.throwOnFailure(o)
            val scope = receiver as ScrollScope
            val gesture = ListScrollScope(scope, owner, 0.toByte())
            val density = (owner.layoutInfoState.getValue() as ListLayoutInfo).density
            // started is set before the call, so a resume after suspension takes the rethrow-only
            // path instead of starting the animation again.
            started = true
            val result = LazyAnimateScroll.animateScrollToItem(gesture, sampleTo, sampleFrom, 100, density, this)
            if (result === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
        }
        return Unit
    }
}
