package unnamed

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction

class ProfileObserver(
    val collector: MutableInteractionSource,
    val source: PressInteraction.Press,
    val caseIndex: Byte,
) {

    /**
     * This constructor always picks case 0, the PressInteraction.Release-wrapped path.
     */
    constructor(source: PressInteraction.Press, collector: MutableInteractionSource) : this(collector, source, 0)

    suspend operator fun invoke() {
        when (caseIndex.toInt()) {
            // Only case 0 wraps the source in PressInteraction.Release; every other index emits the source unchanged.
            0 -> collector.emit(PressInteraction.Release(source))
            else -> collector.emit(source)
        }
    }
}
