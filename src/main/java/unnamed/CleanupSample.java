package unnamed;

import java.util.Set;

/** One deleted item: its size and the categories it belonged to. */
public final class CleanupSample {
    public final long sizeBytes;
    public final Set<MediaCategory> filters;

    /**
     * The filters set is stored as given, without copying it.
     */
    public CleanupSample(long sizeBytes, Set<MediaCategory> filters) {
        this.sizeBytes = sizeBytes;
        this.filters = filters;
    }
}
