// Stand-in for androidx.compose.foundation.text.input.internal.CursorAnimationState (renamed): cursor alpha and whether it blinks.
package unnamed

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Job

class BlinkState(@JvmField val isBlinking: Boolean) {
    // The running blink job, swapped when a blink restarts.
    @JvmField
    val job = AtomicReference<Job?>(null)

    // The cursor is hidden until a blink starts.
    @JvmField
    val alpha = FloatStateCell(0f)
}
