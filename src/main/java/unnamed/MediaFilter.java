package unnamed;

/** The review categories the library is filtered by. */
public enum MediaFilter {
    ALL,
    FAVORITES;

    public static final EntryList<MediaFilter> entries = new EntryList<>(values());
}
