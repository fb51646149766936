// Stand-in for Material3 SheetState's anchored drag pieces (renamed): the drag scope, anchors, animate (jumps to its target) and its step lambda.
package unnamed

import androidx.compose.animation.core.AnimationSpec
import kotlin.jvm.internal.Ref

/** AnchoredDragScope: moves the sheet's offset. */
interface SheetDragScope {
    fun dragTo(newOffset: Float, lastKnownVelocity: Float)
}

/** DraggableAnchors: NaN for a value with no anchor. */
interface SheetAnchors<T> {
    fun positionOf(value: T): Float
}

/** androidx.compose.animation.core.animate: jumps to the target and reports it at rest. */
object SheetAnimation {
    suspend fun animate(initial: Float, target: Float, velocity: Float, spec: AnimationSpec<Float>, block: (Float, Float) -> Unit) {
        block(target, 0f)
    }
}

/** The animate block of SheetState.animateTo: drags to each value and keeps it as the previous one. */
class AnimateToBlock(private val scope: SheetDragScope, private val previous: Ref.FloatRef, @Suppress("UNUSED_PARAMETER") kind: Byte) : (Float, Float) -> Unit {
    override fun invoke(value: Float, velocity: Float) {
        scope.dragTo(value, velocity)
        previous.element = value
    }
}
