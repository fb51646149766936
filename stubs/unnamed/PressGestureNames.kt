// TimeoutCoroutine's names for Compose's public tap-gesture types: PressGestureScope, Offset and PointerInputChange.
package unnamed

typealias PressHandlerScope = androidx.compose.foundation.gestures.PressGestureScope
typealias PointerOffset = androidx.compose.ui.geometry.Offset
typealias PointerChange = androidx.compose.ui.input.pointer.PointerInputChange
