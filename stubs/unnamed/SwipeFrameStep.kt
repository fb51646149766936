// Stand-in for Compose foundation's animateToZero frame step (renamed): with animations jumping to their target,
// every step is the settling frame of DispatchingLambda, whatever the duration scale.
package unnamed

class SwipeFrameStep(animator: SwipeAnimator, @Suppress("UNUSED_PARAMETER") durationScale: Float, binder: (Any?) -> Any?) :
    DispatchingLambda(animator, binder, 18)
