package unnamed

import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import kotlin.coroutines.Continuation
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

// PlayerPreparer's names for the controller's pieces: the controller itself, its player listener and the shared
// player parts.
typealias PlayerController = AudioPlaybackController
/**
 * These are only other names; the types are the same.
 */
typealias ControllerListener = PlayerEventListener
typealias PlayerSources = PlayerOptions

/** How often the jobs look at the player. */
private const val POLL_MILLIS = 50L
/**
 * Progress is published every 100 ms, about ten updates a second.
 */
private const val PROGRESS_MILLIS = 100L

/** How long the still takes to fade out over the video once it plays. */
private const val FADE_MILLIS = 300L

/**
 * The controller's jobs by kind (R8-merged suspend lambdas); the tree launches kind 21, the buffering job, as the
 * controller's fadeJob: it waits while the player buffers, then the still fades out over the ready video (isFading
 * for FADE_MILLIS). cancelFade() ends it early.
 */
class ScopeTask(@JvmField val controller: AudioPlaybackController, completion: Continuation<Any?>?, @JvmField val kind: Byte) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Without a player the job ends without fading.
        val player = controller.player ?: return
        // Polled every 50 ms. If buffering ends in any state but READY (idle, ended), there is no
        // fade.
        while (player.playbackState == Player.STATE_BUFFERING) delay(POLL_MILLIS)
        if (player.playbackState == Player.STATE_READY) {
            controller.isFading.value = true
            delay(FADE_MILLIS)
            controller.isFading.value = false
        }
        // Cleared only while fadeJob is still this job, so a newer fade launched meanwhile stays
        // recorded.
        if (controller.fadeJob === coroutineContext[Job]) controller.fadeJob = null
    }
}

/**
 * A player's jobs by kind (R8-merged suspend lambdas); the tree launches kind 27, the playback job, as the controller's
 * releaseJob: while the controller holds this player, its position, duration (0 while unknown) and volume go to the
 * controller's state.
 */
class PlayerTask(
    @JvmField val player: ExoPlayer,
    @JvmField val controller: AudioPlaybackController,
    completion: Continuation<Any?>?,
    @JvmField val kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Ends at the first check after the controller holds another player or none.
        while (controller.player === player) {
            controller.position.value = player.currentPosition
            // A negative duration, as Media3 reports while it is unknown, becomes 0.
            controller.duration.value = player.duration.coerceAtLeast(0L)
            controller.volume.value = player.volume
            delay(PROGRESS_MILLIS)
        }
    }
}
