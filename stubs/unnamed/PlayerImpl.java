// Stand-in for Media3's ExoPlayerImpl (renamed): a player that keeps its playlist of media
// sources, play-when-ready, repeat mode, volume, position and duration, playback state and listeners. It decodes
// nothing: preparing reads the item's duration on the playback thread (InternalPlayer), and the position runs on the
// clock while it plays. AudioPlaybackController.release() holds its release, inlined.
package unnamed;

import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Pair;
import android.view.Surface;
import androidx.media3.common.PlaybackException;
import androidx.media3.exoplayer.ExoPlayer;
import java.util.ArrayList;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

public final class PlayerImpl implements ExoPlayer {
    /** Media3's C.TIME_UNSET. */
    public static final long TIME_UNSET = Long.MIN_VALUE + 1;

    static {
        ModuleRegistry.registerModule("media3.exoplayer");
    }

    public final Context context;
    public final Looper applicationLooper;
    public final MessageHandler applicationHandler;
    public final Listeners listeners = new Listeners();
    public final TrackSelector trackSelector;
    public final BandwidthMeter bandwidthMeter;
    public final EventCollector analyticsCollector;
    // The player holds no wake or Wi-Fi lock and listens for no becoming-noisy broadcast: these are only switches.
    public final Switch noisyReceiver = new Switch();
    public final Switch wakeLock = new Switch();
    public final Switch wifiLock = new Switch();
    /** The device-id listener of an audio output on a virtual device; the stand-in plays no audio, so there is none. */
    public DeviceIdListenerHolder deviceIdListener;
    public final StreamVolumeManager volumeManager;
    public final InternalPlayer internalPlayer;
    public PlaybackSnapshot playbackInfo;
    public final ArrayList<MediaSourceHolderSnapshot> mediaSourceHolderSnapshots = new ArrayList<>();
    public final boolean useLazyPreparation = true;
    public ShuffleOrder shuffleOrder = new ShuffleOrder(new Random());
    public boolean shuffleModeEnabled;
    public int pendingOperationAcks;
    public Surface ownedSurface;
    public CueList currentCues = CueList.EMPTY;
    public boolean playerReleased;
    private boolean playWhenReady;
    private int repeatMode = REPEAT_MODE_OFF;
    private float volume = 1.0f;
    private long durationMs = TIME_UNSET;

    public PlayerImpl(PlayerBuilder builder) {
        this.context = builder.context;
        Looper looper = Looper.myLooper();
        this.applicationLooper = looper != null ? looper : Looper.getMainLooper();
        this.applicationHandler = new MessageHandler(applicationLooper, null);
        this.trackSelector = (TrackSelector) builder.trackSelector.get();
        this.bandwidthMeter = (BandwidthMeter) builder.bandwidthMeter.get();
        this.analyticsCollector = new EventCollector(applicationHandler);
        bandwidthMeter.addListener(analyticsCollector);
        this.volumeManager = new StreamVolumeManager(this, applicationHandler);
        this.internalPlayer = new InternalPlayer(this, builder.looper);
        this.playbackInfo = new PlaybackSnapshot(MediaTimeline.EMPTY, new PeriodId(new Object()), STATE_IDLE, 0L);
    }

    /** The player is used on the thread it was built on. */
    public void verifyThread() {
        if (Looper.myLooper() != applicationLooper) {
            throw new IllegalStateException("Player is accessed on the wrong thread");
        }
    }

    public static PlaybackSnapshot withPlaybackState(PlaybackSnapshot info, int playbackState) {
        return info.copy(info.timeline, info.periodId, playbackState, info.positionUs);
    }

    /** The window of the info's current period (one period per window); 0 while the timeline is empty. */
    public int getCurrentWindowIndexInternal(PlaybackSnapshot info) {
        return Math.max(0, info.timeline.getIndexOfPeriod(info.periodId.periodUid));
    }

    public int getCurrentIndex() {
        return getCurrentWindowIndexInternal(playbackInfo);
    }

    public long getCurrentPositionUsInternal(PlaybackSnapshot info) {
        return info.positionUs;
    }

    /** The period and position (µs) playback starts at in a window; null for an empty timeline. */
    public Pair<Object, Long> maskWindowPositionMsOrGetPeriodPositionUs(MediaTimeline timeline, int windowIndex, long windowPositionMs) {
        if (timeline.isEmpty() || windowIndex < 0 || windowIndex >= timeline.windowCount()) {
            return null;
        }
        return Pair.create(timeline.periodUid(windowIndex), Util.msToUs(windowPositionMs == TIME_UNSET ? 0L : windowPositionMs));
    }

    public PlaybackSnapshot maskTimelineAndPosition(PlaybackSnapshot info, MediaTimeline timeline, Pair<Object, Long> periodPosition) {
        if (periodPosition == null) {
            return info.copy(timeline, new PeriodId(new Object()), info.playbackState, 0L);
        }
        return info.copy(timeline, new PeriodId(periodPosition.first), info.playbackState, periodPosition.second);
    }

    /** Publishes a new state to the listeners: playback state, a position jump and whether it plays. */
    public void updatePlaybackInfo(PlaybackSnapshot newInfo, int timelineChangeReason, boolean positionDiscontinuity, int discontinuityReason,
            long discontinuityWindowStartPositionUs, int oldMaskingMediaItemIndex, boolean repeatCurrentMediaItem) {
        PlaybackSnapshot old = playbackInfo;
        boolean wasPlaying = isPlaying();
        newInfo.positionUpdateTimeMs = SystemClock.elapsedRealtime();
        playbackInfo = newInfo;
        if (old.playbackState != newInfo.playbackState) {
            listeners.sendEvent(4, listener -> listener.onPlaybackStateChanged(newInfo.playbackState));
        }
        if (positionDiscontinuity) {
            listeners.sendEvent(11, listener -> listener.onPositionDiscontinuity(discontinuityReason));
        }
        boolean playing = isPlaying();
        if (wasPlaying != playing) {
            listeners.sendEvent(7, listener -> listener.onIsPlayingChanged(playing));
        }
    }

    @Override
    public void prepare() {
        verifyThread();
        if (playbackInfo.playbackState != STATE_IDLE) {
            return;
        }
        // An empty playlist has nothing to play: it ends at once.
        updatePlaybackInfo(withPlaybackState(playbackInfo, playbackInfo.timeline.isEmpty() ? STATE_ENDED : STATE_BUFFERING), 0, false, 0, 0L, -1, false);
        internalPlayer.handler.sendEmptyMessage(InternalPlayer.MSG_PREPARE);
    }

    /** The playback thread read the item: its duration in ms, TIME_UNSET when the source does not say. */
    public void onPrepared(long durationMs) {
        if (playerReleased || playbackInfo.playbackState != STATE_BUFFERING) {
            return;
        }
        this.durationMs = durationMs;
        updatePlaybackInfo(withPlaybackState(playbackInfo, STATE_READY), 0, false, 0, 0L, -1, false);
    }

    /** The playback thread could not read the item: the player goes idle and reports the error. */
    public void onSourceError(Exception error) {
        if (playerReleased) {
            return;
        }
        updatePlaybackInfo(withPlaybackState(playbackInfo, STATE_IDLE), 0, false, 0, 0L, -1, false);
        // Only onPlayerError is sent here; ExoPlayer also sends onPlayerErrorChanged and keeps the
        // error, which this stub never stores.
        PlaybackException exception = new PlaybackException("Source error", error, PlaybackException.ERROR_CODE_IO_UNSPECIFIED);
        listeners.sendEvent(10, listener -> listener.onPlayerError(exception));
    }

    @Override
    public int getPlaybackState() {
        return playbackInfo.playbackState;
    }

    @Override
    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        verifyThread();
        if (this.playWhenReady == playWhenReady) {
            return;
        }
        anchorPosition();
        boolean wasPlaying = isPlaying();
        this.playWhenReady = playWhenReady;
        boolean playing = isPlaying();
        // Unlike ExoPlayer, listeners get no onPlayWhenReadyChanged here, only onIsPlayingChanged.
        if (wasPlaying != playing) {
            listeners.sendEvent(7, listener -> listener.onIsPlayingChanged(playing));
        }
    }

    @Override
    public boolean isPlaying() {
        return playWhenReady && playbackInfo.playbackState == STATE_READY;
    }

    @Override
    public void setRepeatMode(int repeatMode) {
        verifyThread();
        anchorPosition();
        // Listeners hear no onRepeatModeChanged here, unlike ExoPlayer, which sends it when the
        // mode changes.
        this.repeatMode = repeatMode;
    }

    @Override
    public float getVolume() {
        return volume;
    }

    @Override
    public void setVolume(float volume) {
        verifyThread();
        // No onVolumeChanged is sent here, while ExoPlayer sends it when the clamped volume
        // changes.
        this.volume = Math.max(0.0f, Math.min(1.0f, volume));
    }

    @Override
    public long getCurrentPosition() {
        long positionMs = playbackInfo.positionUs / 1000L;
        if (isPlaying()) {
            positionMs += SystemClock.elapsedRealtime() - playbackInfo.positionUpdateTimeMs;
        }
        // Past the end a repeating item starts over; otherwise it stays at the end.
        if (durationMs > 0L && positionMs >= durationMs) {
            positionMs = repeatMode == REPEAT_MODE_OFF ? durationMs : positionMs % durationMs;
        }
        return positionMs;
    }

    @Override
    public long getDuration() {
        return durationMs;
    }

    /** Moves to a position of an item; listeners hear a seek discontinuity. */
    public void seekTo(int mediaItemIndex, long positionMs, boolean isRepeatingCurrentItem) {
        verifyThread();
        MediaTimeline timeline = playbackInfo.timeline;
        // An out-of-range index keeps the current item here; ExoPlayer throws for a negative index
        // and ignores one past the playlist.
        PeriodId periodId = mediaItemIndex >= 0 && mediaItemIndex < timeline.windowCount()
                ? new PeriodId(timeline.periodUid(mediaItemIndex)) : playbackInfo.periodId;
        PlaybackSnapshot moved = playbackInfo.copy(timeline, periodId, playbackInfo.playbackState, Util.msToUs(Math.max(0L, positionMs)));
        updatePlaybackInfo(moved, 0, true, DISCONTINUITY_REASON_SEEK, 0L, -1, isRepeatingCurrentItem);
    }

    @Override
    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    /** No surface view or holder is ever attached (the player draws nothing), so there is no callback to remove. */
    public void removeSurfaceCallbacks() {
    }

    /** The position so far becomes the stored one, before playing, repeating or state change. */
    private void anchorPosition() {
        playbackInfo.positionUs = getCurrentPosition() * 1000L;
        playbackInfo.positionUpdateTimeMs = SystemClock.elapsedRealtime();
    }

    /** Media3's ListenerSet: the player's listeners, told of each event in order until released. */
    public static final class Listeners {
        private final CopyOnWriteArrayList<Listener> list = new CopyOnWriteArrayList<>();
        private boolean released;

        public void add(Listener listener) {
            if (!released) {
                list.addIfAbsent(listener);
            }
        }

        public void remove(Listener listener) {
            list.remove(listener);
        }

        /** eventFlag is Media3's event number (4 state, 7 playing, 10 error, 11 discontinuity). */
        public void sendEvent(int eventFlag, Consumer<Listener> event) {
            // Events go out at once, so one raised by a listener nests inside this loop, where
            // ListenerSet queues it behind the current one.
            if (!released) {
                for (Listener listener : list) {
                    event.accept(listener);
                }
            }
        }

        public void release() {
            released = true;
            list.clear();
        }
    }

    public static final class Switch {
        public boolean enabled;

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }

        public void disable() {
            enabled = false;
        }
    }
}
