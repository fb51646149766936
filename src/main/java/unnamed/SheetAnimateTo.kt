package unnamed

import androidx.compose.animation.core.AnimationSpec
import kotlin.jvm.internal.Ref

/**
 * Animates the offset from its current value to the position of the target anchor.
 */
class SheetAnimateTo(
    val source: Panel,
    val velocity: Float,
    val animationSpec: AnimationSpec<Float>,
) : suspend (SheetDragScope, SheetAnchors<PanelState>, PanelState) -> Unit {
    override suspend fun invoke(
        scope: SheetDragScope,
        anchors: SheetAnchors<PanelState>,
        target: PanelState,
    ) {
        // A NaN ratio means the target has no anchor, and then no animation starts.
        val ratio: Float = anchors.positionOf(target)

        if (!ratio.isNaN()) {
            // Held in a Ref so that AnimateToBlock, which gets the same holder, can update the
            // offset frames read.
            val previous = Ref.FloatRef()
            // A NaN current offset starts the animation from 0 so the animation never receives NaN.
            previous.element = if (source.state.offset.get().isNaN()) 0f else source.state.offset.get()
            // Runs only with a real anchor position; the start value is never NaN here.
            SheetAnimation.animate(
                previous.element,
                ratio,
                velocity,
                animationSpec,
                AnimateToBlock(scope, previous, 1.toByte()),
            )
        }
    }
}
