package unnamed;

import java.util.Map;

/** Deleted items and freed bytes per category, as computeStats totals them. */
public final class FilterStats {
    public final Map<MediaCategory, Integer> counts;
    public final Map<MediaCategory, Long> freedBytes;

    /**
     * Keeps both maps as given, without copying them.
     */
    public FilterStats(Map<MediaCategory, Integer> counts, Map<MediaCategory, Long> freedBytes) {
        this.counts = counts;
        this.freedBytes = freedBytes;
    }
}
