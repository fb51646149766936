// Stand-in for androidx.compose.foundation.text.input.internal.CursorAnimationState (renamed): cursor alpha and whether it blinks.
package unnamed

class BlinkState(@JvmField val isBlinking: Boolean) {
    // The cursor is hidden until a blink starts.
    @JvmField
    val alpha = FloatStateCell(0f)
}
