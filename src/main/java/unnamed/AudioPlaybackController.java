/*
 * Holds one ExoPlayer and mirrors its state (player, playing flag, fading, volume, position,
 * duration, focus) in observable MutableState holders. A deferred seek fraction and a deferred
 * play request are kept in plain fields, and applyPendingState applies them, seek first.
 * setAudioFocus sets the volume from the focus flag and requests or abandons system audio focus
 * through updateAudioFocusRequest. release tears the player down, resets every state holder to its
 * constructor default and abandons focus.
 */
package unnamed;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Build;
import android.os.ConditionVariable;
import android.util.Log;
import android.view.Surface;

import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;

import java.lang.ref.WeakReference;
import java.util.Locale;
import java.util.Objects;
import java.util.function.IntConsumer;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

public final class AudioPlaybackController {

    public final CoroutineScope scope;

    public final PlayerOptions options;

    public ExoPlayer getPlayer() {
        return (ExoPlayer) playerState.getValue();
    }

    public boolean isPlaying() {
        return (Boolean) playingState.getValue();
    }

    public boolean getHasAudioFocus() {
        return (Boolean) audioFocusState.getValue();
    }

    public final MutableState playerState;

    public final MutableState playingState;

    public final MutableState isFading;

    public final MutableState volume;

    public final MutableState position;

    public final MutableState duration;

    public final MutableState pausedByFocus;

    public final MutableState audioFocusState;

    public final AudioManager audioManager;

    public PlayerEventListener playerListener;

    public String mediaUrl;

    public Job releaseJob;

    public Job fadeJob;

    public boolean idle;

    /**
     * Pending seek as a fraction of the duration; null means no seek is waiting.
     */
    public Float seekFraction;

    /**
     * Stays true after applyPendingState starts a seek, and blocks that method until it is
     * cleared; release clears it.
     */
    public boolean seekInProgress;

    /**
     * Play request held back until no seek is pending and playback is not paused by focus.
     */
    public boolean pendingPlay;

    /**
     * The focus request currently held with the AudioManager; non-null means focus was requested
     * and not yet abandoned.
     */
    public AudioFocusRequest focusRequest;

    public static final PlaybackControllerCompanion Companion = new PlaybackControllerCompanion();

    public AudioPlaybackController(Context context, CoroutineScope scope, PlayerOptions options) {
        Objects.requireNonNull(scope);
        Objects.requireNonNull(options);
        this.scope = scope;
        this.options = options;
        this.playerState = new MutableValueState(null);
        this.playingState = new MutableValueState(false);
        this.isFading = new MutableValueState(false);
        this.volume = new MutableValueState(0.0f);
        this.position = new MutableValueState(0L);
        this.duration = new MutableValueState(0L);
        this.pausedByFocus = new MutableValueState(false);
        this.audioFocusState = new MutableValueState(false);
        this.idle = true;
        this.audioManager = (AudioManager) Objects.requireNonNull(context.getSystemService(Context.AUDIO_SERVICE));
    }

    /**
     * Cancels any running fade job and clears isFading, whether or not a fade was running.
     */
    public void cancelFade() {
        Job job = this.fadeJob;
        if (job != null) {
            job.cancel(null);
        }
        this.fadeJob = null;
        this.isFading.setValue(false);
    }

    /**
     * Does nothing while there is no player or a seek is in flight, so only one deferred seek runs
     * at a time.
     */
    public void applyPendingState() {
        ExoPlayer player = getPlayer();
        if (player != null && !this.seekInProgress) {
            Float fraction = this.seekFraction;
            if (fraction != null) {
                PlayerImpl impl = (PlayerImpl) player;
                long totalDuration = impl.getDuration();
                // With an unknown or zero duration no target can be computed, so the pending seek
                // is dropped, not retried.
                if (totalDuration <= 0L) {
                    this.seekFraction = null;
                    return;
                }
                this.seekFraction = null;
                this.seekInProgress = true;
                // For example, fraction 0.25 with a duration of 120000 ms seeks to 30000 ms within
                // the current item.
                long target = (long) (fraction * totalDuration);
                impl.seekTo(impl.getCurrentIndex(), target, false);
                return;
            }
            // Reached only when no seek was pending, so a play request waits behind a seek until a
            // later call.
            if (this.pendingPlay && !(Boolean) pausedByFocus.getValue()) {
                this.pendingPlay = false;
                ((PlayerImpl) player).setPlayWhenReady(true);
            }
        }
    }

    public void setAudioFocus(boolean hasFocus) {
        this.audioFocusState.setValue(hasFocus);
        ExoPlayer player = getPlayer();
        if (player != null) {
            // Without focus the player is muted, not paused.
            float level = hasFocus ? 1.0F : 0.0F;
            ((PlayerImpl) player).setVolume(level);
        }
        // Focus is requested only when it is granted and a player exists; otherwise any held
        // request is abandoned.
        this.updateAudioFocusRequest(hasFocus && getPlayer() != null);
    }

    /**
     * Cancels the release and fade jobs before touching the player, so neither can act on a player
     * that is being torn down.
     */
    public void release() {
        Job job = this.releaseJob;
        if (job != null) {
            job.cancel(null);
        }
        this.releaseJob = null;
        this.cancelFade();
        ExoPlayer player = this.getPlayer();
        if (player != null) {
            PlayerEventListener listener = this.playerListener;
            if (listener != null) {
                ((PlayerImpl) player).removeListener(listener);
            }
            PlayerImpl impl = (PlayerImpl) player;
            // Builds the log line with the player's identity hash and the registered module names,
            // which are read under the registry lock.
            StringBuilder builder = new StringBuilder("Release ")
                    .append(Integer.toHexString(System.identityHashCode(impl))).append(" [AndroidXMedia3/1.11.1] [")
                    .append(DeviceInfo.DEBUG_INFO).append("] [");
            String modules;
            synchronized (ModuleRegistry.class) {
                modules = ModuleRegistry.modulesString;
            }
            Log.i("ExoPlayerImpl", builder.append(modules).append("]").toString());
            impl.verifyThread();
            impl.noisyReceiver.disable();
            impl.wakeLock.setEnabled(false);
            impl.wifiLock.setEnabled(false);
            DeviceIdListenerHolder deviceIdHolder = impl.deviceIdListener;
            // The device-id listener is unregistered only on API 34 and above, and only while its
            // weakly held context is still alive.
            if (deviceIdHolder != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                Context context = (Context) ((WeakReference) deviceIdHolder.contextRef).get();
                if (context != null) {
                    context.unregisterDeviceIdChangeListener((IntConsumer) deviceIdHolder.listener);
                }
            }
            StreamVolumeManager volumeManager = impl.volumeManager;
            volumeManager.handler.clearMessages();
            volumeManager.player.removeListener(volumeManager.listener);
            InternalPlayer internal = impl.internalPlayer;
            boolean alreadyReleased = internal.released;
            boolean releasedCleanly;
            // The release message is sent only once, and only while the playback thread is still
            // running.
            if (!alreadyReleased && internal.playbackLooper.getThread().isAlive()) {
                internal.released = true;
                ConditionVariable signal = new ConditionVariable();
                internal.handler.obtainMessage(InternalPlayer.MSG_RELEASE, signal).sendToTarget();
                // Waits up to 500 ms for the playback thread to signal that it has released.
                releasedCleanly = signal.block(500L);
            } else {
                releasedCleanly = true;
            }
            // If the wait timed out, an event is sent to the listeners before they are released.
            if (!releasedCleanly) {
                impl.listeners.sendEvent(10, new ListenerEvent((byte) 3));
            }
            impl.listeners.release();
            impl.trackSelector.release();
            impl.bandwidthMeter.removeListener(impl.analyticsCollector);
            PlaybackSnapshot info = impl.playbackInfo;
            if (info.offloadSleeping) {
                info = info.withoutOffloadSleeping();
                impl.playbackInfo = info;
            }
            // Moves the snapshot to the idle state, aligns the loading period with the playing
            // period and clears buffered progress.
            PlaybackSnapshot idleInfo = PlayerImpl.withPlaybackState(info, Player.STATE_IDLE);
            impl.playbackInfo = idleInfo;
            PlaybackSnapshot copied = idleInfo.withLoadingPeriod(idleInfo.periodId);
            impl.playbackInfo = copied;
            copied.bufferedPositionUs = copied.positionUs;
            impl.playbackInfo.totalBufferedDurationUs = 0L;
            EventCollector collector = impl.analyticsCollector;
            MessageHandler collectorHandler = collector.handler;
            collectorHandler.post(new CollectorTask(collector, (byte) 13));
            impl.removeSurfaceCallbacks();
            Surface surface = impl.ownedSurface;
            if (surface != null) {
                surface.release();
                impl.ownedSurface = null;
            }
            impl.currentCues = CueList.EMPTY;
            // Marks the player released before the final timeline check, which fails if the
            // current period is missing from a non-empty timeline.
            impl.playerReleased = true;
            if (!impl.playbackInfo.timeline.isEmpty()) {
                PlaybackSnapshot current = impl.playbackInfo;
                boolean found = current.timeline.getIndexOfPeriod(current.periodId.periodUid) != -1;
                Assertions.checkState(found, String.format(Locale.US, "periodUid %s not found in timeline %s with size %d",
                        current.periodId.periodUid, current.timeline.getClass().getName(), current.timeline.getPeriodCount()));
            }
        }
        // Runs even when there was no player, so the observable state always ends at the
        // constructor defaults and focus is abandoned.
        this.playerState.setValue(null);
        this.playerListener = null;
        this.mediaUrl = null;
        this.playingState.setValue(false);
        this.volume.setValue(0.0f);
        this.position.setValue(0L);
        this.duration.setValue(0L);
        this.seekFraction = null;
        this.seekInProgress = false;
        this.pendingPlay = false;
        this.pausedByFocus.setValue(false);
        this.updateAudioFocusRequest(false);
    }

    /**
     * Requesting is idempotent: a second call with true while a request is held returns early and
     * sends nothing.
     */
    public void updateAudioFocusRequest(boolean focusGranted) {
        AudioFocusRequest current = this.focusRequest;
        AudioManager manager = this.audioManager;
        if (focusGranted) {
            if (current != null) {
                return;
            }
            // Requests permanent focus for media playback, with focus changes handled by a
            // PlayerEventListener bound to this controller.
            AudioFocusRequest request = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                    .setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA).setContentType(AudioAttributes.CONTENT_TYPE_MOVIE).build())
                    .setOnAudioFocusChangeListener(new PlayerEventListener(this)).build();
            manager.requestAudioFocus(request);
            this.focusRequest = request;
            return;
        }
        if (current != null) {
            manager.abandonAudioFocusRequest(current);
        }
        // Cleared on every call with false, so a later grant builds a fresh request.
        this.focusRequest = null;
    }
}
