package unnamed;

/** Looks up a category by its saved raw value. */
public final class MediaCategoryCompanion {
    /** Null for a missing or unknown value, so callers pick their own fallback. */
    public static MediaCategory fromRawValue(String rawValue) {
        if (rawValue == null) {
            return null;
        }
        // The match is exact and case-sensitive: "Photos" does not match "photos".
        for (MediaCategory category : MediaCategory.values()) {
            if (category.rawValue.equals(rawValue)) {
                return category;
            }
        }
        return null;
    }
}
