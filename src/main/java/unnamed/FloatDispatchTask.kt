/*
 * Animates one of the wheel's three animatables and suspends until the animation ends.
 */
package unnamed

import androidx.compose.animation.core.AnimationSpec
import kotlinx.coroutines.CoroutineScope

class FloatDispatchTask(
    private val wheel: Wheel,
    private val velocity: Float,
    private val space: AnimationSpec<Float>,
    private val kind: Byte
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // kind selects which of the wheel's animatables is animated
        val autoScroll = when (kind) {
            0.toByte() -> wheel.first
            1.toByte() -> wheel.second
            else -> wheel.third
        }
        // The value named velocity is passed as the animation's target value, not as its start
        // velocity.
        autoScroll.animateTo(velocity, space)
    }
}
