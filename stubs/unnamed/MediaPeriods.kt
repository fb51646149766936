// Stand-ins for the renamed Media3 timeline pieces the player and PeriodHolder (DefaultPlaybackSessionManager's session)
// use: Timeline (MediaTimeline, one period per window) with Timeline.Window (WindowInfo) and Period,
// MediaSource.MediaPeriodId (PeriodId), AnalyticsListener.EventTime (PlaybackEvent) and the session manager's scratch
// window and period (SessionRegistry).
package unnamed

/** A period of a timeline; the group fields are an ad group's (-1 outside one). */
class PeriodId @JvmOverloads constructor(
    @JvmField val periodUid: Any,
    @JvmField val sequenceNumber: Long = -1,
    @JvmField val groupIndex: Int = -1,
    @JvmField val indexInGroup: Int = -1,
    @JvmField val nextGroupIndex: Int = -1,
) {
    fun isInGroup() = groupIndex != -1
}

/** The windows of a playlist, each with one period, known by its uid. */
open class MediaTimeline(@JvmField val periodUids: List<Any>) {
    fun isEmpty() = periodUids.isEmpty()

    fun windowCount() = periodUids.size

    fun getPeriodCount() = periodUids.size

    fun getIndexOfPeriod(uid: Any?) = periodUids.indexOf(uid)

    fun periodUid(index: Int) = periodUids[index]

    fun fillWindow(index: Int, window: WindowInfo): WindowInfo = window.apply {
        firstPeriodIndex = index
        lastPeriodIndex = index
    }

    /**
     * setIds is ignored and only the window index is filled; Media3's getPeriod also fills the
     * period's id and uid when it is true.
     */
    fun fillPeriod(index: Int, period: Period, setIds: Boolean): Period = period.apply { windowIndex = index }

    open fun getFirstWindowIndex(shuffleModeEnabled: Boolean) = if (isEmpty()) -1 else 0

    class Period {
        @JvmField var windowIndex = 0
    }

    companion object {
        @JvmField val EMPTY = MediaTimeline(emptyList())
    }
}

class WindowInfo {
    @JvmField var firstPeriodIndex = 0
    @JvmField var lastPeriodIndex = 0
}

class PlaybackEvent(@JvmField val timeline: MediaTimeline, @JvmField val windowIndex: Int, @JvmField val periodId: PeriodId?)

class SessionRegistry {
    @JvmField val window = WindowInfo()
    @JvmField val period = MediaTimeline.Period()
}
