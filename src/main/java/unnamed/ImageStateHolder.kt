package unnamed

import androidx.compose.animation.core.AnimationSpec
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

// The onboarding image's motion under the names its other users give it.
typealias OnboardingOverlay = ImageStateHolder
typealias Wheel = ImageStateHolder

/**
 * The onboarding image's motion: its offsets from its rest position in pixels (first, second), the
 * heart shown on a double tap (third) and its scale (animation). At rest all three are 0.
 */
class ImageStateHolder(@JvmField val first: FloatAnimationSpec, @JvmField val second: FloatAnimationSpec, @JvmField val third: FloatAnimationSpec) {
    @JvmField
    val animation = FloatAnimationSpec(0f, AnimationDefaults.FloatVectorConverter, null, 12)

    /**
     * Reads and writes first directly, with no animation.
     */
    var offsetX: Float
        get() = first.value
        set(value) {
            first.value = value
        }

    var offsetY: Float
        get() = second.value
        set(value) {
            second.value = value
        }

    /** Moves the three together, each on its own FloatDispatchTask; returns once all have arrived. */
    suspend fun animateTo(x: Float, y: Float, heart: Float, spec: AnimationSpec<Float>) {
        // coroutineScope returns only after all three launches finish; if one fails, the others
        // are cancelled.
        coroutineScope {
            // The last argument picks the target: 0 for x, 1 for y, 2 for the heart.
            launch(block = FloatDispatchTask(this@ImageStateHolder, x, spec, 0))
            launch(block = FloatDispatchTask(this@ImageStateHolder, y, spec, 1))
            launch(block = FloatDispatchTask(this@ImageStateHolder, heart, spec, 2))
        }
    }
}
