// Stand-in for Compose's Animatable<Float> (renamed; also AnimatedValue): its value is a composition state, and as the stand-in's animations do, animateTo jumps to the target and returns.
package unnamed

import androidx.compose.animation.core.AnimationSpec
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** Animatable(initialValue, typeConverter, visibilityThreshold). */
class FloatAnimationSpec(value: Float, @JvmField val converter: Any?, @JvmField val visibilityThreshold: Any?, defaults: Int) {
    private val state = MutableValueState(value)

    /** The current value; setting it moves there at once (snapTo, without suspending). */
    var value: Float
        get() = state.value as Float
        set(value) = state.setValue(value)

    suspend fun animateTo(targetValue: Float, animationSpec: AnimationSpec<Float>) {
        value = targetValue
    }

    companion object {
        /** animateTo$default called with an explicit continuation. */
        @JvmStatic
        fun animateTo(animatable: FloatAnimationSpec, targetValue: Float, animationSpec: AnimationSpec<Float>, initialVelocity: Float?, continuation: Continuation<*>, defaults: Int): Any? {
            @Suppress("UNCHECKED_CAST")
            return (suspend { animatable.animateTo(targetValue, animationSpec) }).startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
        }
    }
}
