package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/** The swipe review's categories; rawValue is how a category is saved and reported. */
public enum MediaCategory {
    ALL("all"),
    PHOTOS("photos"),
    VIDEOS("videos"),
    FAVORITES("favorites"),
    SCREENSHOTS("screenshots"),
    SCREEN_RECORDINGS("screen_recordings"),
    PANORAMAS("panoramas");

    public static final MediaCategoryCompanion Companion = new MediaCategoryCompanion();

    public static final EnumEntries<MediaCategory> entries = EnumEntriesKt.enumEntries(values());

    /**
     * rawValue is saved and reported, so renaming one leaves saved values unmatched and
     * fromRawValue returns null for them.
     */
    public final String rawValue;

    MediaCategory(String rawValue) {
        this.rawValue = rawValue;
    }
}
