// Stand-ins for the renamed Media3 pieces ExoPlayerImpl's release (inlined in AudioPlaybackController) tears down:
// DefaultAnalyticsCollector and its release task (EventCollector, CollectorTask), StreamVolumeManager and its player
// listener, the virtual-device id listener holder, the listener event sent when a release times out (ListenerEvent)
// and the empty cue group (CueList).
package unnamed

import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import java.util.concurrent.TimeoutException
import java.util.function.Consumer

/** The analytics collector: no analytics listener is ever added, so releasing only marks it released. */
class EventCollector(@JvmField val handler: MessageHandler) {
    @JvmField var released = false
}

/** A collector task by kind (R8-merged lambdas); 13 is the release the player posts. */
class CollectorTask(@JvmField val collector: EventCollector, @JvmField val kind: Byte) : Runnable {
    override fun run() {
        if (kind.toInt() == 13) collector.released = true
    }
}

/** The player's stream volume manager: its listener is on the player from start to release (the stand-in changes no
 * device volume). */
class StreamVolumeManager(@JvmField val player: PlayerImpl, @JvmField val handler: MessageHandler) {
    @JvmField val listener = VolumeListener()

    init {
        player.addListener(listener)
    }
}

/** The volume manager's player listener: the stand-in changes no device volume, so it takes no event. */
class VolumeListener : Player.Listener

class DeviceIdListenerHolder(@JvmField val contextRef: Any?, @JvmField val listener: Any?)

/** A listener event by kind (R8-merged lambdas); 3 tells a listener the player's release timed out. */
class ListenerEvent(@JvmField val kind: Byte) : Consumer<Player.Listener> {
    override fun accept(listener: Player.Listener) {
        if (kind.toInt() == 3) {
            // This is a plain PlaybackException; ExoPlayer sends an ExoPlaybackException wrapping
            // an ExoTimeoutException, so type checks differ.
            listener.onPlayerError(PlaybackException("Player release timed out.", TimeoutException(), PlaybackException.ERROR_CODE_TIMEOUT))
        }
    }
}

/** The cues shown over the video: the player has no text track, so only the empty group. */
class CueList private constructor() {
    companion object {
        @JvmField val EMPTY = CueList()
    }
}
