// Stand-in for Media3's PlaybackInfo (renamed): the player's state at one moment: timeline, current and loading period,
// playback state, position (µs, with the clock time it was taken) and buffered times.
package unnamed;

import android.os.SystemClock;

public final class PlaybackSnapshot {
    public final MediaTimeline timeline;
    public final PeriodId periodId;
    public final int playbackState;
    public long positionUs;
    public long positionUpdateTimeMs;
    public PeriodId loadingPeriodId;
    public long bufferedPositionUs;
    public long totalBufferedDurationUs;
    /** Audio offload is never used, so this stays false. */
    public boolean offloadSleeping;

    public PlaybackSnapshot(MediaTimeline timeline, PeriodId periodId, int playbackState, long positionUs) {
        this.timeline = timeline;
        this.periodId = periodId;
        this.playbackState = playbackState;
        this.positionUs = positionUs;
        this.positionUpdateTimeMs = SystemClock.elapsedRealtime();
        this.loadingPeriodId = periodId;
        this.bufferedPositionUs = positionUs;
    }

    /** A copy with these values; the loading period, buffered times and offload flag carry over. */
    public PlaybackSnapshot copy(MediaTimeline timeline, PeriodId periodId, int playbackState, long positionUs) {
        PlaybackSnapshot copy = new PlaybackSnapshot(timeline, periodId, playbackState, positionUs);
        copy.positionUpdateTimeMs = positionUpdateTimeMs;
        copy.loadingPeriodId = loadingPeriodId;
        copy.bufferedPositionUs = bufferedPositionUs;
        copy.totalBufferedDurationUs = totalBufferedDurationUs;
        copy.offloadSleeping = offloadSleeping;
        return copy;
    }

    public PlaybackSnapshot withoutOffloadSleeping() {
        PlaybackSnapshot copy = copy(timeline, periodId, playbackState, positionUs);
        copy.offloadSleeping = false;
        return copy;
    }

    public PlaybackSnapshot withLoadingPeriod(PeriodId loadingPeriodId) {
        PlaybackSnapshot copy = copy(timeline, periodId, playbackState, positionUs);
        copy.loadingPeriodId = loadingPeriodId;
        return copy;
    }
}
