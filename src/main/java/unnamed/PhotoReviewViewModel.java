/*
 * Drives a swipe-to-review screen for media items. loadPhotos launches LoadPhotosTask, and the
 * list fields here start out empty. onSwipe records a decision per item id in swipeDecisions,
 * charges the swipe limit, logs analytics, updates sorting stats, moves currentIndex to the next
 * undecided item, saves progress and publishes a new immutable PhotoReviewUiState into uiState.
 * One-off events go out through eventChannel as eventFlow. Only ids that are marked DELETE and
 * also appear in pendingDeletionIds count as pending, and commitDeletions hands those ids to a
 * background task.
 */
package unnamed;

import java.time.Instant;
import java.time.YearMonth;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.EmptySet;
import kotlin.collections.IntIterator;
import kotlin.collections.MapsKt;
import kotlin.ranges.RangesKt;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import photo.organizer.tem.core.reviewprogress.ReviewProgress;
import photo.organizer.tem.core.reviewprogress.ReviewProgressStore;

public final class PhotoReviewViewModel extends ViewModel {
    public static final PhotoReviewViewModelCompanion Companion = new PhotoReviewViewModelCompanion();
    public final PermissionProvider permissionProvider;
    public final CleanupStats preferencesHolder;
    public final ReviewProgressSource reviewProgressStore;
    public final SwipeLimitTracker swipeLimitTracker;
    public final AnalyticsTracker analyticsTracker;
    public final ScanCoordinator reviewRepository;
    public final MediaRepository mediaRepository;
    public final PhotoDataSource photoDataSource;
    public final PreferenceStore preferenceStore;
    public final DeleteRequester deleteRequester;
    public final SessionStore sessionManager;
    public final WidgetPromptController uiSettings;
    /**
     * Full loaded list; filterPhotos narrows it by monthFilter and orders it by timestampFilter.
     */
    public List photos;
    public List filteredPhotos;
    public Map photoMonths;
    /**
     * currentIndex points into this list, which can be empty, so every read of it is
     * bounds-checked or goes through getOrNull.
     */
    public List visiblePhotos;
    public int currentIndex;
    public int totalCount;
    public MonthFilter monthFilter;
    /**
     * Bumped on each loadPhotos call, so each LoadPhotosTask receives a distinct, increasing
     * number.
     */
    public int loadCounter;
    /**
     * Wraps the pro-status flow; onSwipe reads its current value as a Boolean premium flag.
     */
    public final ReadonlyStateFlow stateFlow;
    public final List categories;
    public final StateFlow sharedStateFlow;
    public final MutableStateFlow uiState;
    public final StateFlow uiStateFlow;
    public final BufferedChannel eventChannel;
    public final Flow eventFlow;
    /**
     * Gate for deletion: a DELETE decision only counts or is committed when its id is in this set.
     */
    public Set pendingDeletionIds;
    /**
     * Keyed by item id in insertion order, so commitDeletions sends ids in the order they were
     * decided; re-deciding an id overwrites its value.
     */
    public java.util.LinkedHashMap swipeDecisions;
    /**
     * Per-id Boolean that takes precedence over MediaItem.isFavorite when updateUiState picks the
     * favorite flag.
     */
    public final LinkedHashMap favoriteOverrides;
    /**
     * Seeded from the saved-state "category" entry and consumed once by restoreSelectedCategory,
     * which then clears it.
     */
    public MediaCategory initialCategory;
    public MediaCategory selectedCategory;
    /**
     * When non-null, filterPhotos sorts by TimestampComparator and the UI state reports
     * hasTimestampFilter as true.
     */
    public Long timestampFilter;

    public PhotoReviewViewModel(PermissionProvider permissionProvider, CleanupStats preferencesHolder, ReviewProgressSource reviewProgressStore, SwipeLimitTracker swipeLimitTracker, AnalyticsTracker analyticsTracker, ScanCoordinator reviewRepository,
        ProStatusManager proStatusManager, MediaRepository mediaRepository, PhotoDataSource photoDataSource, PreferenceStore preferenceStore, DeleteRequester deleteRequester,
        SessionStore sessionManager, WidgetPromptController uiSettings, SavedStateHandle savedStateHandle) {

        // getClass() on each dependency throws NullPointerException for a null argument, so
        // construction fails at once rather than on first use.
        permissionProvider.getClass();
        preferencesHolder.getClass();
        reviewProgressStore.getClass();
        swipeLimitTracker.getClass();
        analyticsTracker.getClass();
        reviewRepository.getClass();
        proStatusManager.getClass();
        mediaRepository.getClass();
        photoDataSource.getClass();
        preferenceStore.getClass();
        deleteRequester.getClass();
        sessionManager.getClass();

        uiSettings.getClass();
        savedStateHandle.getClass();

        this.permissionProvider = permissionProvider;
        this.preferencesHolder = preferencesHolder;
        this.reviewProgressStore = reviewProgressStore;
        this.swipeLimitTracker = swipeLimitTracker;
        this.analyticsTracker = analyticsTracker;
        this.reviewRepository = reviewRepository;
        this.mediaRepository = mediaRepository;
        this.photoDataSource = photoDataSource;
        this.preferenceStore = preferenceStore;
        this.deleteRequester = deleteRequester;
        this.sessionManager = sessionManager;

        this.uiSettings = uiSettings;
        String categoryName = (String) savedStateHandle.get("category");

        this.initialCategory = MediaCategoryCompanion.fromRawValue(categoryName);
        this.stateFlow = new ReadonlyStateFlow(proStatusManager.getProFlow());
        this.categories = CollectionsKt.listOf(new MediaCategory[]{MediaCategory.ALL, MediaCategory.PHOTOS, MediaCategory.VIDEOS, MediaCategory.FAVORITES, MediaCategory.SCREENSHOTS, MediaCategory.SCREEN_RECORDINGS, MediaCategory.PANORAMAS});
        // Eager sharing starts collecting the prompt state immediately in viewModelScope, and the
        // flow holds null until the first value arrives.
        this.sharedStateFlow = FlowKt.stateIn(new FlowTransform(uiSettings.promptState, this, (byte) 5), ViewModelKt.getViewModelScope(this), SharingStarted.Companion.getEagerly(), null);


        EmptyList emptyList = EmptyList.INSTANCE;


        Map emptyMap = MapsKt.emptyMap();

        this.photos = emptyList;
        this.filteredPhotos = emptyList;
        this.photoMonths = emptyMap;
        this.visiblePhotos = emptyList;
        this.swipeDecisions = new LinkedHashMap();
        this.favoriteOverrides = new LinkedHashMap();
        this.selectedCategory = MediaCategory.ALL;
        this.pendingDeletionIds = EmptySet.INSTANCE;

        MediaCategory initialCategory = MediaCategory.ALL;

        // Starts in LOADING with no photos, version 0 and 40 remaining swipes, the same cap that
        // onSwipe applies to the used count.
        PhotoReviewUiState initialState = new PhotoReviewUiState(ReviewScreenState.LOADING, emptyList, 0, emptyMap, initialCategory, 0, 40,
            false, PhotoAccessStatus.NOT_DETERMINED, null, emptyList, false, 0L);
        MutableStateFlow cu = StateFlowKt.MutableStateFlow(initialState);
        this.uiState = cu;
        this.uiStateFlow = FlowKt.asStateFlow(cu);

        // With DROP_OLDEST, a full buffer discards the oldest event instead of making trySendNow
        // wait.
        this.eventChannel = BufferedChannel.create(16, 1, BufferOverflow.DROP_OLDEST);
        this.eventFlow = FlowKt.receiveAsFlow(eventChannel);
    }

    /**
     * Returns photos unchanged when there is no month filter and no timestamp filter. Otherwise it
     * keeps the items whose local year and month match the filter, then sorts them by the
     * timestamp comparator if one is set.
     */
    public final List filterPhotos() {
        List photos = this.photos;
        MonthFilter filter = this.monthFilter;

        // The system default zone decides month boundaries, so an item near midnight at a month's
        // end can land in either month depending on the device's zone.
        ZoneId zone = ZoneId.systemDefault();
        photos.getClass();

        List filtered = photos;

        if (filter != null) {
            filtered = new ArrayList();


            for (Object element : photos) {
                MediaItem mediaItem = (MediaItem) element;

                long timestamp = mediaItem.dateTaken;

                // Items whose dateTaken is 0 or negative get no month, so they are dropped
                // whenever a month filter is active.
                YearMonth month = timestamp > 0L

                    ? YearMonth.from(Instant.ofEpochMilli(timestamp).atZone(zone))
                    : null;
                if (month != null) {
                    Integer filterMonth = filter.month;

                    // A null month means the whole year: for year Y with month null, every item in
                    // Y passes; with month 3, only March of Y passes.
                    if (month.getYear() == filter.year &&
                        (filterMonth == null || month.getMonthValue() == filterMonth.intValue())) {
                        filtered.add(mediaItem);
                    }
                }
            }
        }

        Number number = this.timestampFilter;

        if (number != null) {
            long longValue = number.longValue();

            // Sorting applies whether or not the month filter ran and yields a new list instead of
            // reordering photos.
            filtered = CollectionsKt.sortedWith(filtered, new TimestampComparator(longValue));
        }

        return filtered;
    }

    /**
     * Does nothing when no deletions are pending. It uses the same DELETE-and-pending rule as
     * countPendingDeletions, so the count the UI shows matches the ids sent.
     */
    public final void commitDeletions() {
        int pendingCount = countPendingDeletions();


        if (pendingCount <= 0) {
            return;
        }

        java.util.LinkedHashMap decisions = this.swipeDecisions;

        LinkedHashMap toDelete = new LinkedHashMap();
        Iterator iterator = decisions.entrySet().iterator();

        while (true) {
            Map.Entry entry;
            String key;

            if (iterator.hasNext()) {
                Object next = iterator.next();
                entry = (Map.Entry) next;
                key = (String) entry.getKey();

                ReviewDecisionEnum decision = (ReviewDecisionEnum) entry.getValue();

                Set pendingIds = this.pendingDeletionIds;

                if (decision != ReviewDecisionEnum.DELETE || !pendingIds.contains(key)) {
                    continue;
                }

                toDelete.put(entry.getKey(), entry.getValue());
                continue;
            }

            List idsToDelete = CollectionsKt.toList(toDelete.keySet());

            // The task runs in viewModelScope and is cancelled with the ViewModel; this method
            // does not clear swipeDecisions or pendingDeletionIds itself.
            Launcher.launch(ViewModelKt.getViewModelScope(this), null, new DeletePhotosTask(this, idsToDelete, null), 3);

            break;
        }
    }

    /**
     * Does nothing when there are no visible photos or currentIndex is past the end.
     */
    public final void onSwipe(ReviewDecisionEnum decision, SwipeDirection source) {
        if (!this.visiblePhotos.isEmpty() && this.currentIndex < this.visiblePhotos.size()) {
            this.swipeDecisions.put(((MediaItem) visiblePhotos.get(currentIndex)).id, decision);
            SwipeLimitTracker limit = this.swipeLimitTracker;

            double now = limit.now();

            // The used count is capped at 40: a used count of 39 becomes 40, and 40 stays 40. The
            // swipe time is stored next to it.
            int min = Math.min(limit.usedSwipes() + 1, 40);
            PreferenceStore prefs = limit.preferences;

            prefs.putInt("swipe_limit_used_count", min);
            prefs.putDouble("swipe_limit_last_swipe_at", now);

            Pair[] pairs = new Pair[2];
            String category = this.selectedCategory.rawValue;
            String direction = source.rawValue;
            pairs[0] = new Pair("direction", direction);
            pairs[1] = new Pair("category", category);

            Map props = MapsKt.mapOf(pairs);

            AnalyticsEvent event = new AnalyticsEvent("photo_swiped", props);
            AnalyticsTracker tracker = this.analyticsTracker;

            tracker.track(event);

            // Stats are written before the index moves, so they already include this decision.
            this.updateSortingStats();

            // Look for the next undecided photo after the current one, then from the start.
            Iterator iterator = RangesKt.until(this.currentIndex + 1, visiblePhotos.size()).iterator();
            Integer nextIndex = null;

            while (iterator.hasNext()) {
                Object next = ((IntIterator) iterator).next();
                int i = ((Number) next).intValue();


                Map decisions = this.swipeDecisions;

                MediaItem item = (MediaItem) this.visiblePhotos.get(i);

                if (decisions.get(item.id) == null) {
                    nextIndex = (Integer) next;
                    break;
                }
            }

            // Wrap-around pass. Example: five items, currentIndex 3, item 4 decided and item 1
            // undecided: the first loop finds nothing, and this loop scans 0 to 2 and picks 1.
            if (nextIndex == null) {
                Iterator iter2 = RangesKt.until(0, Math.min(currentIndex, visiblePhotos.size())).iterator();

                while (iter2.hasNext()) {
                    Object next2 = ((IntIterator) iter2).next();

                    int i = ((Number) next2).intValue();

                    Map decisions2 = this.swipeDecisions;
                    List visPhotos = this.visiblePhotos;

                    MediaItem item2 = (MediaItem) visPhotos.get(i);
                    if (decisions2.get(item2.id) != null) {
                        continue;
                    }

                    nextIndex = (Integer) next2;
                    break;
                }
            }

            if (nextIndex != null) {
                int v = nextIndex.intValue();
                currentIndex = v;
            } else {
                // When every item is decided, it steps forward by one but never past the last
                // index; with five items and currentIndex 4 it stays at 4.
                int bound = Math.min(currentIndex + 1, Math.max(visiblePhotos.size() - 1, 0));
                currentIndex = bound;
            }

            // Progress is saved after the index moves, so the stored current photo id is the new
            // item.
            this.saveReviewProgress();
            this.updateUiState();

            int swipeCount = limit.remainingSwipes();


            // At zero remaining swipes, the limit event is always logged, and the restore
            // scheduler (variant 0) is launched only for non-premium users. The remaining-count
            // event below is sent in every case.
            if (swipeCount == 0) {
                tracker.track(AnalyticsEvents.swipeLimitReached);

                boolean isPremium = (Boolean) this.stateFlow.flow.getValue();

                if (!isPremium) {
                    Launcher.launch(ViewModelKt.getViewModelScope(this), null, new SwipeRestoreScheduler(this, (byte) 0), 3);
                }
            }

            SwipesRemainingEvent event2 = new SwipesRemainingEvent(swipeCount);
            BufferedChannel eventCh = this.eventChannel;

            eventCh.trySendNow(event2);
        }
    }

    /**
     * Returns the position of the first visible item with no decision. When the list is empty or
     * fully decided it returns 0, so callers cannot tell "first item undecided" from "none
     * undecided". Example: decisions exist for items 0 and 1 of three, so the result is 2.
     */
    public final int getFirstUndecidedIndex() {
        List photos = this.visiblePhotos;
        Iterator iterator = photos.iterator();
        int index = 0;

        Integer undecidedIndex;

        while (true) {
            if (!iterator.hasNext()) {
                undecidedIndex = -1;
                break;
            }

            Object next = iterator.next();
            MediaItem item = (MediaItem) next;

            String id = item.id;

            java.util.LinkedHashMap decisions = this.swipeDecisions;

            if (decisions.get(id) == null) {
                undecidedIndex = index;

                break;
            }

            index++;
        }

        Integer undecidedIndex2 = undecidedIndex;

        if (undecidedIndex < 0) {
            undecidedIndex2 = null;
        }

        if (undecidedIndex2 != null) {
            return undecidedIndex2.intValue();
        }

        return 0;
    }

    /**
     * Counts decisions that are DELETE and whose id is also in pendingDeletionIds; a DELETE for an
     * id outside that set is not counted.
     */
    public final int countPendingDeletions() {
        Set decisions = this.swipeDecisions.entrySet();


        if (decisions.isEmpty()) {
            return 0;
        }

        int count = 0;
        Iterator iterator = decisions.iterator();

        while (true) {
            if (iterator.hasNext()) {
                Object next = iterator.next();
                Map.Entry entry = (Map.Entry) next;
                String key = (String) entry.getKey();

                ReviewDecisionEnum decision = (ReviewDecisionEnum) entry.getValue();
                Set pendingIds = this.pendingDeletionIds;

                if ((decision == ReviewDecisionEnum.DELETE) && pendingIds.contains(key)) {
                    ++count;
                }

                continue;
            }

            return count;
        }
    }

    /**
     * The category is captured at call time, so a later category change does not alter the task
     * already launched.
     */
    public final void loadPhotos(boolean force) {
        MediaCategory category = this.selectedCategory;
        this.loadCounter++;
        int loadedCounter = this.loadCounter;

        Launcher.launch(ViewModelKt.getViewModelScope(this), null, new LoadPhotosTask(this, category, loadedCounter, force, null), 3);
    }

    /**
     * Stores the current photo id, or null when the index is past the end, together with the
     * category and a copy of the decisions, so later swipes do not change the saved map.
     */
    public final void saveReviewProgress() {
        List photos = this.visiblePhotos;

        MediaItem item = (MediaItem) CollectionsKt.getOrNull(photos, currentIndex);
        String currentPhotoId = item != null ? item.id : null;

        MediaCategory category = this.selectedCategory;
        java.util.LinkedHashMap decisions = this.swipeDecisions;

        ProgressUpdate progress = new ProgressUpdate(currentPhotoId, category, MapsKt.toMap(decisions), (byte) 16);

        ((ReviewProgressStore) this.reviewProgressStore).updateProgress(progress);
    }

    /**
     * Publishes a DENIED state with an empty photo list while keeping the other fields of the
     * previous state. The photos fields of the ViewModel itself are left as they are.
     */
    public final void setPermissionDenied() {
        MutableStateFlow cu = this.uiState;
        PhotoReviewUiState currentState = (PhotoReviewUiState) cu.getValue();
        int pendingCount = this.countPendingDeletions();

        PermissionProvider login = this.permissionProvider;

        PhotoAccessStatus authState = login.getPermissionState();

        PhotoReviewUiState state1 = (PhotoReviewUiState) this.uiState.getValue();
        PhotoReviewUiState newState = new PhotoReviewUiState(ReviewScreenState.DENIED, EmptyList.INSTANCE, currentState.currentIndex, currentState.decisions,
            currentState.category, pendingCount, currentState.remainingSwipes, currentState.isFavorite, authState, currentState.monthFilter,
            currentState.yearSummaries, currentState.hasTimestampFilter, 1L + state1.version);

        cu.setValue(newState);
    }

    /**
     * Rebuilds the whole UI state from the fields. The screen is READY when visiblePhotos has
     * items and EMPTY otherwise, and the favorite flag comes from favoriteOverrides before the
     * item's own flag.
     */
    public final void updateUiState() {
        List photos = this.visiblePhotos;
        boolean hasVisible = !photos.isEmpty();
        ReviewScreenState state = hasVisible ? ReviewScreenState.READY : ReviewScreenState.EMPTY;
        List photos2 = this.visiblePhotos;
        int index = this.currentIndex;
        Map decisions = MapsKt.toMap(this.swipeDecisions);

        MediaCategory category = this.selectedCategory;

        int pendingCount = this.countPendingDeletions();
        int swipeCount = this.swipeLimitTracker.remainingSwipes();
        List photos3 = this.visiblePhotos;
        MediaItem currentPhoto = (MediaItem) CollectionsKt.getOrNull(photos3, this.currentIndex);
        boolean isFavorite = false;

        if (currentPhoto == null) {

            isFavorite = false;
        } else {
            Boolean override = (Boolean) this.favoriteOverrides.get(currentPhoto.id);

            if (override != null) {
                isFavorite = override.booleanValue();
            } else {

                isFavorite = currentPhoto.isFavorite;
            }
        }

        PermissionProvider login = this.permissionProvider;

        PhotoAccessStatus authorization = login.getPermissionState();
        MonthFilter filter = this.monthFilter;

        List yearSummaries = this.filteredPhotos;
        Map months = this.photoMonths;
        Collection decidedIds = this.swipeDecisions.keySet();

        // Count decided photos per month.
        HashMap countByMonth = new HashMap();
        // Only decided ids with a known month in photoMonths are counted. Example: three decisions
        // in March of Y and one in April of Y give {March Y: 3, April Y: 1}.
        for (String id : (Collection<String>) decidedIds) {
            YearMonth month = (YearMonth) months.get(id);
            if (month != null) {
                Integer one = 1;
                IntSumFunction sumFunction = IntSumFunction.instance;
                countByMonth.merge(month, one, new IntSumMerger());
            }
        }

        // One YearSummary per entry, copying year, total and monthTotals and adding the decided
        // counts keyed by month number. For year Y in the example above, that map is {3: 3, 4: 1}.
        ArrayList heatmapData = new ArrayList(CollectionsKt.collectionSizeOrDefault(yearSummaries, 10));
        for (YearSummary photoMonth : (Iterable<YearSummary>) yearSummaries) {
            LinkedHashMap yearCounts = new LinkedHashMap();
            for (Map.Entry entry : (Set<Map.Entry>) countByMonth.entrySet()) {
                if (((YearMonth) entry.getKey()).getYear() == photoMonth.year) {
                    yearCounts.put(entry.getKey(), entry.getValue());
                }
            }

            LinkedHashMap monthMap = new LinkedHashMap(MapsKt.mapCapacity(yearCounts.size()));
            for (Map.Entry mapEntry : (Set<Map.Entry>) yearCounts.entrySet()) {
                monthMap.put(((YearMonth) mapEntry.getKey()).getMonthValue(), mapEntry.getValue());
            }

            Map monthTotals = photoMonth.monthTotals;
            YearSummary heatmapItem = new YearSummary(photoMonth.year, photoMonth.total, monthTotals, monthMap);

            heatmapData.add(heatmapItem);
        }

        boolean hasFilter = this.timestampFilter != null;


        PhotoReviewUiState newState = new PhotoReviewUiState(state, photos2, index, decisions, category,
            pendingCount, swipeCount, isFavorite, authorization, filter, heatmapData, hasFilter,
            1L + ((PhotoReviewUiState) this.uiState.getValue()).version);

        this.uiState.setValue(newState);
    }

    /**
     * When access is authorized, it restores the category and then loads photos without forcing.
     * In any other state, it launches the restore scheduler as variant 1.
     */
    public final void onAuthorizationChanged() {
        PermissionProvider login = this.permissionProvider;

        PhotoAccessStatus authState = login.getPermissionState();

        if (authState == PhotoAccessStatus.AUTHORIZED) {
            this.restoreSelectedCategory();
            this.loadPhotos(false);

            return;
        }

        Launcher.launch(ViewModelKt.getViewModelScope(this), null, new SwipeRestoreScheduler(this, (byte) 1), 3);
    }

    /**
     * A category from the saved-state handle wins once: it is applied, written to the progress
     * store and then cleared. After that, the category comes from saved progress, falling back to
     * ALL when the stored raw value does not map to a category.
     */
    public final void restoreSelectedCategory() {
        ReviewProgressSource store = this.reviewProgressStore;


        MediaCategory initial = this.initialCategory;

        if (initial != null) {
            this.initialCategory = null;
            this.selectedCategory = initial;
            ReviewProgressStore progStore = (ReviewProgressStore) store;
            CategoryProgressUpdate updatedProg = new CategoryProgressUpdate(initial, (byte) 20);
            progStore.updateProgress(updatedProg);

            return;
        }

        ReviewProgressStore savedProgStore = (ReviewProgressStore) store;

        ReviewProgress savedProgress;
        // The read happens under the store's own lock so it does not interleave with other access
        // that holds that lock.
        synchronized (savedProgStore.lock) {
            savedProgress = savedProgStore.getProgress();
        }

        String raw = savedProgress.getSelectedCategoryRawValue();


        MediaCategory fromRaw = MediaCategoryCompanion.fromRawValue(raw);


        MediaCategory categoryToSet = fromRaw != null ? fromRaw : MediaCategory.ALL;

        this.selectedCategory = categoryToSet;
    }

    /**
     * Counts the decided ids that are also in pendingDeletionIds and stores that count together
     * with totalCount, each clamped to at least 0. Incrementing past Integer.MAX_VALUE wraps to a
     * negative number, which throws ArithmeticException.
     */
    public final void updateSortingStats() {
        Set decisions = this.swipeDecisions.keySet();

        int sorted;

        if (decisions instanceof Collection && decisions.isEmpty()) {

            sorted = 0;
        } else {

            int deleted = 0;
            Iterator iterator = decisions.iterator();

            while (iterator.hasNext()) {

                boolean belongsToDeleted = this.pendingDeletionIds.contains((String) iterator.next());
                if (belongsToDeleted) {
                    deleted = deleted + 1;
                    if (deleted < 0) {
                        throw new ArithmeticException("Count overflow has happened.");
                    }
                }
            }
            sorted = deleted;
        }


        int totalInGroup = this.totalCount;

        PreferenceStore prefs = this.preferencesHolder.preferences;

        String sortedKey = "sorting_stats_sorted_count";
        int finalSorted = Math.max(0, sorted);
        prefs.putInt(sortedKey, finalSorted);

        String totalKey = "sorting_stats_total_count";
        int finalTotal = Math.max(0, totalInGroup);
        prefs.putInt(totalKey, finalTotal);
    }
}
