// Stand-ins for Compose foundation's DefaultDebugIndication pieces (renamed): the interaction types are the real
// ones; its node (private upstream) keeps the pressed, hovered and focused flags its draw reads.
package unnamed

import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.node.invalidateDraw

typealias InteractionEvent = androidx.compose.foundation.interaction.Interaction
typealias PressStart = PressInteraction.Press
typealias PressEnd = PressInteraction.Release
typealias PressCancel = PressInteraction.Cancel
typealias HoverStart = HoverInteraction.Enter
typealias HoverEnd = HoverInteraction.Exit
typealias FocusGained = FocusInteraction.Focus
typealias FocusLost = FocusInteraction.Unfocus

class IndicationState : Modifier.Node(), DrawModifierNode {
    var pressed = false
    var hovered = false
    var focused = false

    // A press darkens the content more than a hover or focus does.
    override fun ContentDrawScope.draw() {
        drawContent()
        if (pressed || hovered || focused) drawRect(Color.Black.copy(alpha = if (pressed) 0.3f else 0.1f), size = size)
    }
}

object DrawUtils {
    fun invalidate(node: DrawModifierNode) = node.invalidateDraw()
}
