package unnamed;

/** Where the media index stands: the library's item count and bytes as the Dashboard last read them. */
public final class IndexState {
    public final AppPreferences preferences;

    public IndexState(AppPreferences preferences) {
        this.preferences = preferences;
    }

    /**
     * Each call overwrites both keys with the counts just read.
     */
    public void record(long count, long bytes) {
        preferences.putLong("media_index.count", count);
        preferences.putLong("media_index.bytes", bytes);
    }
}
