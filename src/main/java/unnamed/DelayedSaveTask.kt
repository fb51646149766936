/*
 * After the tap indication delay, emits the press to the interaction source and then records it in
 * one of the bundle's two slots, picked by target.
 */
package unnamed

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class DelayedSaveTask(
    private val snapshot: MutableInteractionSource,
    private val first: PressInteraction.Press,
    private val bundle: PressSlots,
    private val target: Byte        // non-zero means update otherItem, zero means update mainItem
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Cancelled during this delay, the task throws here, so the press is neither emitted nor
        // stored.
        delay(tapIndicationDelayMillis)
        snapshot.emit(first)
        when {
            target == 0.toByte() -> bundle.mainItem = first
            else -> bundle.otherItem = first
        }
    }
}
