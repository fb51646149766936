/*
 * Drives a float value back toward zero one frame at a time, at the speed set by the coroutine's
 * duration scale, then settles any remainder on one final frame. The finally block resets the
 * start time, velocity and running flag whether the loop finishes, breaks early or is cancelled.
 */
package unnamed

import androidx.compose.animation.core.AnimationVector1D
import kotlin.coroutines.coroutineContext
import kotlin.math.abs

class SwipeAnimator(factory: ProvidedValueFactory) {
    @JvmField var value = 0f
    val mutex: Combiner
    var velocityState: AnimationVector1D
    var animationStartTime = Long.MIN_VALUE
    var isAnimating = false

    companion object {
        val ZeroState = AnimationVector1D(0f)
    }

    suspend fun animateToZero(binder: (Any?) -> Any?, action: ClickAction) {
        // An overlapping call is only reported, and the animation still runs.
        if (isAnimating) {
            Logger.report("animateToZero called while previous animation is running")
        }
        // Without a scale element in the context, the scale defaults to 1.0.
        val durationScale = coroutineContext[ThemeTypography.DurationScaleKey]?.scaleFactor ?: 1.0f
        isAnimating = true

        try {
            // A zero duration scale runs at most one frame before snapping
            do {
                // Magnitudes under 0.01 count as settled and stop the stepping.
                if (abs(value) < 0.01f) break
                FrameClocks.frameClock(coroutineContext).withFrame(SwipeFrameStep(this, durationScale, binder))
                action.run()
            } while (durationScale != 0.0f)

            if (abs(value) != 0.0f) {
                FrameClocks.frameClock(coroutineContext).withFrame(DispatchingLambda(this, binder, 18.toByte()))
                action.run()
            }
        } finally {
            animationStartTime = Long.MIN_VALUE
            velocityState = ZeroState
            isAnimating = false
        }
    }

    init {
        val velocity = factory.get(AnimationDefaults.FloatVectorConverter)
        mutex = velocity
        velocityState = ZeroState
    }
}
