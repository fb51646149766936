package unnamed;

/**
 * Состояние одного периода: индекс окна, порядковый номер и, при наличии, идентификатор
 * вложенного периода.
 */
public final class PeriodHolder {

    public final String id;


    public final SessionRegistry timeline;

    /** Индекс окна во временной шкале. */
    public int index;

    /** Порядковый номер периода; {@code -1}, если он не задан. */
    public long lastPosition;

    /** Идентификатор вложенного периода или null. */
    public PeriodId position;

    public boolean prepared;

    public boolean ended;

    public PeriodHolder(
            SessionRegistry timeline,
            String id,
            int periodIndex,
            PeriodId startPosition) {
        this.timeline = timeline;
        this.id = id;
        this.index = periodIndex;
        // -1 marks that there is no sequence number; isRedundant then reports false for every
        // event that has a period id.
        this.lastPosition = startPosition == null ? -1L : startPosition.sequenceNumber;
        // The nested id is kept only when it belongs to a group.
        if (startPosition != null && startPosition.isInGroup()) {
            this.position = startPosition;
        }
    }

    /**
     * Проверяет, относится ли событие к периоду, который идёт после этого.
     *
     * @param holder событие воспроизведения.
     * @return true, если событие позже этого периода.
     */
    public final boolean isRedundant(PlaybackEvent holder) {
        PeriodId periodId = holder.periodId;
        MediaTimeline mediaPeriodHolder = holder.timeline;

        // An event without a period id is judged by window alone: any other window counts as
        // later.
        if (periodId == null) {
            return this.index != holder.windowIndex;
        }
        long k = this.lastPosition;
        if (k == -1) {
            return false;
        }

        // A higher sequence number always means a later period.
        if (periodId.sequenceNumber > k) {
            return true;
        }
        PeriodId pointAhead = this.position;
        if (pointAhead == null) return false;
        int offset = pointAhead.groupIndex;

        int offsetInAhead = mediaPeriodHolder.getIndexOfPeriod(periodId.periodUid);
        int pivot = mediaPeriodHolder.getIndexOfPeriod(pointAhead.periodUid);

        // An earlier sequence number, or a period earlier in the event's timeline, is never later.
        if (periodId.sequenceNumber < pointAhead.sequenceNumber || offsetInAhead < pivot) {
            return false;
        }

        // For the same period the group order decides; an event outside a group counts as later
        // when its next group is -1 or past this one.
        return offsetInAhead > pivot
                || (periodId.isInGroup()
                ? (periodId.groupIndex > offset
                || (periodId.groupIndex == offset && periodId.indexInGroup > pointAhead.indexInGroup))
                : (periodId.nextGroupIndex == -1 || periodId.nextGroupIndex > offset));
    }

    /**
     * Переносит индекс окна в новую временную шкалу.
     *
     * @param timeline прежняя временная шкала.
     * @param timeline2 новая временная шкала.
     * @return false, если период в новой шкале больше не найден.
     */
    public final boolean updateIndex(MediaTimeline timeline, MediaTimeline timeline2) {
        int io = index;

        // The first period of the old window that still exists in the new timeline gives the new
        // window index; if there is none, the index becomes -1.
        label:
        if (io < timeline.windowCount()) {
            SessionRegistry info = this.timeline;
            WindowInfo window = info.window;
            timeline.fillWindow(io, window);

            int point = window.firstPeriodIndex;
            while (point <= window.lastPeriodIndex) {
                int m = timeline2.getIndexOfPeriod(timeline.periodUid(point));
                if (m != -1) {
                    io = timeline2.fillPeriod(m, info.period, false).windowIndex;
                    break label;
                }
                point++;
            }
            io = -1;
        } else if (io >= timeline2.windowCount()) {
            io = -1;
        }

        index = io;

        // The update also fails when the stored nested period no longer exists in the new
        // timeline.
        return io != -1
                && (position == null
                || timeline2.getIndexOfPeriod(position.periodUid) != -1);
    }
}
