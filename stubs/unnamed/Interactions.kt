// Stand-ins for Compose foundation's interaction and tooltip pieces (renamed): MutableInteractionSource and its emit, the press interactions, the clickable node's press slots, the tap indication delay, and the tooltip state's dismiss and timed show.
package unnamed

import android.view.ViewConfiguration
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import kotlinx.coroutines.CoroutineScope

typealias SnapshotSink = MutableInteractionSource
typealias lg2 = MutableInteractionSource
typealias SnapshotItem = PressInteraction.Press
typealias m33 = PressInteraction.Press
typealias n33 = PressInteraction.Release

/** TooltipState (foundation's BasicTooltipState needs an experimental opt-in): release is dismiss. */
interface InputLock {
    fun release()
}

/** The tooltip's cancellableShow: shows it until dismissed or cancelled. */
typealias InputSpace = suspend () -> Unit

/** MutableInteractionSource.emit */
suspend fun lg2.a(interaction: Interaction) = emit(interaction)

/** The clickable node's press slots; which one a delayed press goes to is the press lambda's kind. */
class SnapshotBundle {
    @JvmField
    var mainItem: SnapshotItem? = null

    @JvmField
    var otherItem: SnapshotItem? = null
}

/** TapIndicationDelay: how long a press waits before it shows, in case it turns out to be a scroll. */
val snapshotDelayMillis: Long = ViewConfiguration.getTapTimeout().toLong()

/** The tooltip's timed-show block (R8-merged, kind 20): runs cancellableShow. */
class TimeoutBlock(private val show: InputSpace, @Suppress("UNUSED_PARAMETER") kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = show()
}
