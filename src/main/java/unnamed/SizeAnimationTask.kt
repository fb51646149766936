/*
 * Animates the animation held by an ImageStateHolder toward the product of width and height with
 * the given MotionSpec, as a two-argument coroutine block that runs its body once.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope

class SizeAnimationTask(
    val settings: ImageStateHolder,
    val width: Float,
    val height: Float,
    val palette: MotionSpec,
    completion: Continuation<*>?
) : CoroutineTask(2, completion), (Any?, Any?) -> Any? {
    var started = false

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as CoroutineScope?
        return (create(p2 as Continuation<*>, scope) as SizeAnimationTask).invokeSuspend(Unit)
    }

    /**
     * Copies the captured values into a new task for the given completion; the scope argument is
     * not used.
     */
    override fun create(completion: Continuation<*>, value: Any?): Continuation<*> =
        SizeAnimationTask(settings, width, height, palette, completion)

    override fun invokeSuspend(value: Any?): Any? {
        Failure.throwOnFailure(value)
        if (started) return Unit
        started = true
        // The target is width times height, so a width of 4 and a height of 2.5 animate to 10.
        val outcome = FloatAnimationSpec.animateTo(settings.animation, width * height, palette, null, this, 12)
        return if (outcome === COROUTINE_SUSPENDED) outcome else Unit
    }
}
