package unnamed;

import java.util.Map;

/** Deleted items and freed bytes per category, as computeStats totals them. */
public final class FilterStats {
    public final Map<MediaFilter, Integer> counts;
    public final Map<MediaFilter, Long> freedBytes;

    public FilterStats(Map<MediaFilter, Integer> counts, Map<MediaFilter, Long> freedBytes) {
        this.counts = counts;
        this.freedBytes = freedBytes;
    }
}
