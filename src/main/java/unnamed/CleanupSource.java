package unnamed;

/** Where a committed cleanup came from. */
public enum CleanupSource {
    /**
     * The only source; its key is the string "archive".
     */
    ARCHIVE("archive");

    public final String key;

    CleanupSource(String key) {
        this.key = key;
    }
}
