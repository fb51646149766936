// Stand-ins for Compose foundation's DefaultDebugIndication pieces (renamed): its node (private upstream) keeps the pressed, hovered and focused flags its draw reads.
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.node.invalidateDraw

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
