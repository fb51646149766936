// Stand-ins for Compose foundation's interaction and tooltip pieces (renamed): the clickable node's press slots, the tap indication delay, and the tooltip state's dismiss and timed show.
package unnamed

import android.view.ViewConfiguration
import androidx.compose.foundation.interaction.PressInteraction
import kotlinx.coroutines.CoroutineScope

/** TooltipState (foundation's BasicTooltipState needs an experimental opt-in): release is dismiss. */
interface InputLock {
    fun release()
}

/** The tooltip's cancellableShow: shows it until dismissed or cancelled. */
typealias InputSpace = suspend () -> Unit

/** The clickable node's press slots; which one a delayed press goes to is the press lambda's kind. */
class PressSlots {
    @JvmField
    var mainItem: PressInteraction.Press? = null

    @JvmField
    var otherItem: PressInteraction.Press? = null
}

/** TapIndicationDelay: how long a press waits before it shows, in case it turns out to be a scroll. */
val tapIndicationDelayMillis: Long = ViewConfiguration.getTapTimeout().toLong()

/** The tooltip's timed-show block (R8-merged, kind 20): runs cancellableShow. */
class TimeoutBlock(private val show: InputSpace, @Suppress("UNUSED_PARAMETER") kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = show()
}
