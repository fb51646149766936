/*
 * Holds one state of the photo review screen in public final fields that only the constructor
 * sets, so changing any value means building a new instance.
 */
package unnamed;

import java.util.List;
import java.util.Map;

/**
 * One immutable snapshot of the review screen. version grows by one with each snapshot, so two
 * snapshots with equal contents still differ.
 */
public final class PhotoReviewUiState {
    public final ReviewScreenState state;
    public final List<MediaItem> photos;
    public final int currentIndex;
    public final Map<String, ReviewDecisionEnum> decisions;
    public final MediaCategory category;
    public final int pendingCount;
    public final int remainingSwipes;
    public final boolean isFavorite;
    public final PhotoAccessStatus authorizationStatus;
    /**
     * MonthFilter treats a null month as the whole year and compares months with Objects.equals,
     * so two year-only filters for the same year are equal.
     */
    public final MonthFilter monthFilter;
    public final List<YearSummary> yearSummaries;
    public final boolean hasTimestampFilter;
    public final long version;

    /**
     * The raw List and Map arguments are stored by reference, with no copy and no element type
     * check, so a caller that later changes them changes this snapshot too.
     */
    public PhotoReviewUiState(ReviewScreenState state, List photos, int currentIndex, Map decisions, MediaCategory category,
            int pendingCount, int remainingSwipes, boolean isFavorite, PhotoAccessStatus authorizationStatus,
            MonthFilter monthFilter, List yearSummaries, boolean hasTimestampFilter, long version) {
        this.state = state;
        this.photos = photos;
        this.currentIndex = currentIndex;
        this.decisions = decisions;
        this.category = category;
        this.pendingCount = pendingCount;
        this.remainingSwipes = remainingSwipes;
        this.isFavorite = isFavorite;
        this.authorizationStatus = authorizationStatus;
        this.monthFilter = monthFilter;
        this.yearSummaries = yearSummaries;
        this.hasTimestampFilter = hasTimestampFilter;
        this.version = version;
    }
}
