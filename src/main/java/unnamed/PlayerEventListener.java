package unnamed;

import android.media.AudioManager;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;

/**
 * The controller's Player.Listener (PlayerPreparer calls it ControllerListener) and its audio-focus listener: whether
 * the player plays goes to the controller's state; a ready player or a finished seek applies the pending seek or play;
 * a focus loss pauses playback and the focus's return resumes it.
 */
public final class PlayerEventListener implements Player.Listener, AudioManager.OnAudioFocusChangeListener {
    public final AudioPlaybackController controller;

    public PlayerEventListener(AudioPlaybackController controller) {
        this.controller = controller;
    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
        // The controller's playing state only mirrors the player; nothing else should set it.
        controller.playingState.setValue(isPlaying);
    }

    @Override
    public void onPlaybackStateChanged(int playbackState) {
        if (playbackState == Player.STATE_READY) {
            // A pending seek or play waits for STATE_READY because the player cannot take it
            // earlier.
            controller.applyPendingState();
        }
    }

    @Override
    public void onPositionDiscontinuity(int reason) {
        // Only a seek ends a seek in progress. Automatic transitions and other discontinuities are
        // ignored.
        if (reason == Player.DISCONTINUITY_REASON_SEEK) {
            // Cleared first, so applyPendingState sees no seek in progress.
            controller.seekInProgress = false;
            controller.applyPendingState();
        }
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        ExoPlayer player = controller.getPlayer();
        // Focus can change after the player is gone, and then nothing is done.
        if (player == null) {
            return;
        }
        // Every loss (for good, for a while, or "may duck") is negative; only playback that was on is paused.
        if (focusChange < 0) {
            if (player.getPlayWhenReady()) {
                controller.pausedByFocus.setValue(true);
                player.setPlayWhenReady(false);
            }
        } else if (focusChange == AudioManager.AUDIOFOCUS_GAIN && (Boolean) controller.pausedByFocus.getValue()) {
            // Cleared before resuming, so a later gain does not resume a second time.
            controller.pausedByFocus.setValue(false);
            player.setPlayWhenReady(true);
        }
    }
}
