/*
 * Runs AnimatedFillBody once through ScopeRunner.runScoped as a resumable coroutine step, and
 * passes any suspension back to its caller.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class AnimatedFillTask(
    val source: Any?,
    val destination: Any?,
    val mode: FillSpec,
    val bounds: ScrollBounds,
    val scale: Float,
    completion: Continuation<*>?
) : CoroutineTask(1, completion), (Any?) -> Any? {
    var started = false

    /**
     * Each call builds a fresh task bound to the given continuation, so the new task starts with
     * started false.
     */
    override fun invoke(value: Any?): Any? =
        AnimatedFillTask(source, destination, mode, bounds, scale, value as Continuation<*>?).invokeSuspend(Unit)

    override fun invokeSuspend(value: Any?): Any? {
        Failure.throwOnFailure(value)
        // A later resumption returns Unit instead of running the fill body a second time.
        if (started) return Unit
        started = true
        val outcome = ScopeRunner.runScoped(AnimatedFillBody(source, destination, mode, bounds, scale, null), this)
        return if (outcome === COROUTINE_SUSPENDED) outcome else Unit
    }
}
