package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerId
import androidx.compose.ui.unit.IntSize

/** The pointer trackActivePointer follows: its id (-1 once every pointer is up) and where it is. */
class ActivePointerState {
    /**
     * -1 means no pointer is being tracked.
     */
    var pointerId = PointerId(-1L)
    var position = Offset.Zero
}

/** A photo's zoom for zoomGesture: its scale (1 to 4, about the centre), its pan and the size of the box showing it. */
class ZoomState(var size: IntSize = IntSize.Zero) {
    var scale = 1f
    var offset = Offset.Zero

    /** Keeps the scaled photo over the whole box: at scale s the pan reaches at most (s - 1) * size / 2 each way. */
    fun clampOffset(scale: Float, offset: Offset): Offset {
        // At scale 2 in a box 1000 px wide, the pan reaches 500 px each way.
        val maxX = size.width * (scale - 1f) / 2f
        val maxY = size.height * (scale - 1f) / 2f
        // At scale 1 both limits are 0, so the photo cannot pan.
        return Offset(offset.x.coerceIn(-maxX, maxX), offset.y.coerceIn(-maxY, maxY))
    }
}
