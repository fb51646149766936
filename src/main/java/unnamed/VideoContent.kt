/*
 * Shows a video item in the review from a composer. One player cell is remembered per call site
 * and replaced whenever the item's id changes: the old preparer job is cancelled, the old
 * controller released, and a new controller and preparer are started in the lifecycle scope. Then
 * one group is emitted with the position and duration, the playing state and a sound switch, all
 * read from the current controller.
 */
package unnamed

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Job
import photo.organizer.tem.NixoApplication
import photo.organizer.tem.R

/** The player the review holds for its current video item. */
class VideoCell(@JvmField val uri: String, @JvmField val controller: AudioPlaybackController, @JvmField val job: Job)

/**
 * A video item in the review: its player (PlayerPreparer for the item's uri: repeat one, auto play),
 * whether it plays, the sound switch and the position / duration. Another item, or none, releases the player.
 */
object VideoContent {
    @JvmStatic
    fun show(item: MediaItem?, composer: UiComposer) {
        // The host's context must also be a LifecycleOwner, or the cast below throws.
        val context = composer.host.context
        val scope = (context as LifecycleOwner).lifecycleScope
        // Created once for this slot and shared by every controller built here.
        val options = composer.remember { PlayerOptions(context) }
        // A one-slot array, so the remembered holder survives recomposition while its content is
        // swapped in place.
        val cell = composer.remember { arrayOfNulls<VideoCell>(1) }
        val current = cell[0]
        // Equal ids, including both null, keep the running player; a null item with a player still
        // open releases it and stores null.
        if (current?.uri != item?.id) {
            current?.job?.cancel()
            current?.controller?.release()
            cell[0] = item?.let {
                val controller = AudioPlaybackController(context, scope, options)
                val metrics = context.resources.displayMetrics
                val preparer = PlayerPreparer(
                    it.id, PlaybackProgress(), true, controller, (context.applicationContext as NixoApplication).imageService,
                    MutableValueState(BoxedIntSize((metrics.widthPixels.toLong() shl 32) or metrics.heightPixels.toLong())),
                    MutableValueState(null), MutableValueState(null), PlayerCallback { _, _ -> }, MutableValueState(false),
                    options, MutableValueState(null), CacheOwner { _, _ -> }, null,
                )
                VideoCell(it.id, controller, Launcher.launch(scope, null, preparer, 3))
            }
        }
        // Nothing is emitted when no item, and so no player, is held.
        val controller = cell[0]?.controller ?: return
        val sound = controller.audioFocusState.value == true
        composer.emitGroup("Video", null) {
            // Both values are divided by 1000 with truncation, so 65_400 shows as 65.
            composer.emit("Text", context.getString(R.string.video_position, (controller.position.value as Long) / 1000, (controller.duration.value as Long) / 1000), null, null)
            composer.emit("Text", context.getString(if (controller.playingState.value == true) R.string.video_playing else R.string.video_paused), null, null)
            // The click sets the opposite of the sound state read in this composition.
            composer.emit("Switch", context.getString(if (sound) R.string.video_sound_on else R.string.video_sound_off), null) {
                controller.setAudioFocus(!sound)
            }
        }
    }
}
