package unnamed

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange

/** Calls [onPress] with the scope and the position of [change]. */
internal suspend fun dispatchPress(
    onPress: suspend (PressGestureScope, Offset) -> Unit,
    scope: PressGestureScope,
    change: PointerInputChange,
) {
    // Only the position of the change is passed on, not the change itself.
    onPress(scope, change.position)
}
