// Stand-in for Material3 SheetState's anchored drag pieces (renamed): the drag scope, anchors, animate (jumps to its target) and its step lambda.
package unnamed

import kotlin.jvm.internal.Ref

/** SheetValue: where the sheet rests. */
typealias tn3 = PanelState

/** The captured float of a lambda (kotlin's FloatRef). */
typealias s93 = Ref.FloatRef

/** AnchoredDragScope: moves the sheet's offset. */
interface v8 {
    fun dragTo(newOffset: Float, lastKnownVelocity: Float)
}

/** DraggableAnchors: d is positionOf, NaN for a value with no anchor. */
interface g62<T> {
    fun d(value: T): Float
}

/** AnimationSpec<Float>: the stand-in's animations jump, so it holds nothing. */
interface u41

/** androidx.compose.animation.core.animate: jumps to the target and reports it at rest. */
object oi2 {
    suspend fun c(initial: Float, target: Float, velocity: Float, spec: u41, block: (Float, Float) -> Unit) {
        block(target, 0f)
    }
}

/** The animate block of SheetState.animateTo: drags to each value and keeps it as the previous one. */
class m8(private val scope: v8, private val previous: s93, @Suppress("UNUSED_PARAMETER") kind: Byte) : (Float, Float) -> Unit {
    override fun invoke(value: Float, velocity: Float) {
        scope.dragTo(value, velocity)
        previous.element = value
    }
}
