// Stand-in for Compose foundation's animateToZero frame callback (renamed, R8-merged; kind 18 is the final frame
// that settles the value): an animation jumps to its target, so the value goes to zero and the binder gets the delta.
package unnamed

open class DispatchingLambda(
    private val animator: SwipeAnimator,
    private val binder: (Any?) -> Any?,
    @Suppress("UNUSED_PARAMETER") kind: Byte,
) : (Long) -> Unit {
    override fun invoke(frameTimeNanos: Long) {
        val delta = animator.value
        animator.value = 0f
        binder.invoke(delta)
    }
}
