/*
 * Builds suspend lambdas for Compose pointer input and for a sequence builder, to be run by the
 * caller's scope. The pointer functions report through the state objects or callback they are
 * given rather than through return values. trackActivePointer and zoomGesture update
 * ActivePointerState and ZoomState on every event, detectSingleTap reports one press, and
 * allViewsOf walks a View tree.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.calculateCentroid
import androidx.compose.foundation.gestures.calculatePan
import androidx.compose.foundation.gestures.calculateZoom
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.isSpecified
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerId
import androidx.core.view.descendants

/** 跟踪按下的指针，把它的 id 和位置写入 [state]；全部抬起后 id 置为 -1。 */
fun trackActivePointer(state: ActivePointerState): suspend AwaitPointerEventScope.() -> Unit = {
    val down = awaitFirstDown(requireUnconsumed = false)
    state.pointerId = down.id
    state.position = down.position
    while (true) {
        // Only pressed changes are kept, so a lifted finger drops out of the candidates in the
        // event where it is released.
        val pressed = awaitPointerEvent(PointerEventPass.Main).changes.filter { it.pressed }
        // 优先沿用原来的指针，否则换成第一个仍按下的指针
        val change = pressed.firstOrNull { it.id == state.pointerId } ?: pressed.firstOrNull()
        if (change != null) {
            state.pointerId = change.id
            state.position = change.position
        }
        if (pressed.isEmpty()) {
            state.pointerId = PointerId(-1L)
            break
        }
    }
}

/** 按下时消费事件并回调按下位置，再消费抬起事件。 */
fun detectSingleTap(onTap: (Offset) -> Unit): suspend AwaitPointerEventScope.() -> Unit = {
    val down = awaitFirstDown()
    down.consume()
    onTap(down.position)
    waitForUpOrCancellation()?.consume()
}

/** 依次产出 [view] 本身及其全部子孙 View。 */
fun allViewsOf(view: View): suspend SequenceScope<View>.() -> Unit = {
    yield(view)
    if (view is ViewGroup) {
        yieldAll(view.descendants)
    }
}

/** 双指缩放（1 到 4 倍）和放大后的拖动。 */
fun zoomGesture(state: ZoomState): suspend AwaitPointerEventScope.() -> Unit = {
    awaitFirstDown(requireUnconsumed = false)
    do {
        val event = awaitPointerEvent(PointerEventPass.Main)
        val changes = event.changes
        val pressedCount = changes.count { it.pressed }
        val centroid = event.calculateCentroid(useCurrent = true)
        // Acts with two or more fingers, or with one finger once zoomed past 1.001. A
        // single-finger drag at rest is therefore left unconsumed for other handlers.
        if (pressedCount >= 1 && centroid.isSpecified && (pressedCount >= 2 || state.scale > 1.001f)) {
            val zoom = event.calculateZoom()
            val pan = event.calculatePan()
            val newScale = (state.scale * zoom).coerceIn(1f, 4f)
            // 以容器中心为原点的手势中心
            val center = centroid - Offset(state.size.width / 2f, state.size.height / 2f)
            // Scales the offset about the centroid so the content under the fingers stays put,
            // then adds pan. Example: a scale change from 1 to 2, a centre x of 100 and an offset
            // of 0 give (0 - 100) * 2 + 100 = -100.
            val newOffset = (state.offset - center) * (newScale / state.scale) + center + pan
            state.scale = newScale
            // At scale 1 the offset snaps back to zero; above it, clampOffset bounds it for the
            // new scale.
            state.offset = if (newScale > 1f) state.clampOffset(newScale, newOffset) else Offset.Zero
            changes.forEach {
                // Only changes that moved are consumed, so a still finger's events stay available
                // to other handlers.
                if (it.position != it.previousPosition) {
                    it.consume()
                }
            }
        }
    } while (changes.any { it.pressed })
}
