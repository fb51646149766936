// Stand-in for androidx.compose.material3.SheetState (renamed; Kotlin code calls it sn3): the sheet's current value
// and the values it can rest at; each move jumps to its target.
package unnamed

import java.util.EnumSet

typealias sn3 = Panel

class Panel {
    @JvmField val state = Draggable()

    /** Its AnchoredDraggableState. The stand-in lays the sheet out at once, so every value is an anchor. */
    class Draggable {
        @JvmField val anchors: MutableSet<PanelState> = EnumSet.allOf(PanelState::class.java)
        @JvmField var currentValue = PanelState.Hidden
        /** Its offset (MutableFloatState); NaN until the sheet is laid out, which the stand-in never does. */
        @JvmField val offset = FloatStateCell(Float.NaN)
    }

    // Which renamed letter is which SheetState call is a guess: c show, f hide, b expand, e partialExpand.
    suspend fun c() {
        state.currentValue = if (PanelState.PartiallyExpanded in state.anchors) PanelState.PartiallyExpanded else PanelState.Expanded
    }

    /**
     * There is no check here, while SheetState.hide throws when skipHiddenState is set.
     */
    suspend fun f() {
        state.currentValue = PanelState.Hidden
    }

    suspend fun b() {
        state.currentValue = PanelState.Expanded
    }

    suspend fun e() {
        state.currentValue = PanelState.PartiallyExpanded
    }
}
