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

import photo.organizer.tem.core.reviewprogress.ReviewProgress;
import photo.organizer.tem.core.reviewprogress.ReviewProgressStore;

/**
 * View model for the swipe review screen: holds the loaded photos, the per-photo decisions keyed
 * by item id, and publishes a fresh immutable state object after each change.
 */
public final class PhotoReviewViewModel extends hg4 {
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
    public List photos;
    public List filteredPhotos;
    public Map photoMonths;
    public List visiblePhotos;
    public int currentIndex;
    public int totalCount;
    public MonthFilter monthFilter;
    public int loadCounter;
    public final j73 stateFlow;
    public final List categories;
    public final j73 sharedStateFlow;
    public final cu3 uiState;
    public final j73 uiStateFlow;
    public final um3 eventChannel;
    public final h73 eventFlow;
    public Set pendingDeletionIds;
    public java.util.LinkedHashMap swipeDecisions;
    public final LinkedHashMap favoriteOverrides;
    public MediaCategory initialCategory;
    public MediaCategory selectedCategory;
    public Long timestampFilter;

    public PhotoReviewViewModel(PermissionProvider permissionProvider, CleanupStats preferencesHolder, ReviewProgressSource reviewProgressStore, SwipeLimitTracker swipeLimitTracker, AnalyticsTracker analyticsTracker, ScanCoordinator reviewRepository,
        ProStatusManager proStatusManager, MediaRepository mediaRepository, PhotoDataSource photoDataSource, PreferenceStore preferenceStore, DeleteRequester deleteRequester,
        SessionStore sessionManager, WidgetPromptController uiSettings, nf3 savedStateHandle) {

        // These calls only fail fast with a NullPointerException when a dependency is null.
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
        MediaCategoryCompanion companion = MediaCategory.Companion;
        // The category passed in through saved state is applied once, by restoreSelectedCategory,
        // ahead of any stored progress.
        String categoryName = (String) savedStateHandle.a("category");
        companion.getClass();

        this.initialCategory = MediaCategoryCompanion.fromRawValue(categoryName);
        this.stateFlow = new j73(proStatusManager.getProFlow());
        this.categories = jo.v(new MediaCategory[]{MediaCategory.ALL, MediaCategory.PHOTOS, MediaCategory.VIDEOS, MediaCategory.FAVORITES, MediaCategory.SCREENSHOTS, MediaCategory.SCREEN_RECORDINGS, MediaCategory.PANORAMAS});
        this.sharedStateFlow = vp4.K(new FlowTransform(uiSettings.promptState, this, (byte) 5), yo1.u(this), gn3.a, null);


        vy0 emptyList = vy0.q;


        wy0 emptyMap = wy0.q;

        this.photos = emptyList;
        this.filteredPhotos = emptyList;
        this.photoMonths = emptyMap;
        this.visiblePhotos = emptyList;
        this.swipeDecisions = new LinkedHashMap();
        this.favoriteOverrides = new LinkedHashMap();
        this.selectedCategory = MediaCategory.ALL;
        // Nothing counts as pending deletion until this set is replaced, so countPendingDeletions
        // starts at zero.
        this.pendingDeletionIds = az0.q;

        MediaCategory initialCategory = MediaCategory.ALL;

        // The initial state uses ALL, zero pending, 40 remaining swipes and version 0; each later
        // state bumps the version by one.
        PhotoReviewUiState initialState = new PhotoReviewUiState(ReviewScreenState.LOADING, emptyList, 0, emptyMap, initialCategory, 0, 40,
            false, PhotoAccessStatus.NOT_DETERMINED, null, emptyList, false, 0L);
        cu3 cu = ah0.b(initialState);
        this.uiState = cu;
        this.uiStateFlow = vp4.f(cu);

        // Buffer of 16 events that drops the oldest when full, so sending never waits on a slow
        // collector.
        this.eventChannel = tw4.w(16, 1, wx.DROP_OLDEST);
        this.eventFlow = new h73(eventChannel);
    }

    /**
     * Returns the photos matching the month filter, then reordered by the timestamp filter when
     * one is set; with no filters the same list instance is returned.
     */
    public final List filterPhotos() {
        List photos = this.photos;
        MonthFilter filter = this.monthFilter;

        ZoneId zone = ZoneId.systemDefault();
        zone.getClass();
        photos.getClass();

        List filtered = photos;

        if (filter != null) {
            filtered = new ArrayList();


            for (Object element : photos) {
                Object item = element;
                MediaItem mediaItem = (MediaItem) item;
                mediaItem.getClass();

                long timestamp = mediaItem.dateTaken;

                // Items with no positive dateTaken have no month and are always excluded while a
                // month filter is active.
                YearMonth month = timestamp > 0L

                    ? YearMonth.from(Instant.ofEpochMilli(timestamp).atZone(zone))
                    : null;
                if (month != null) {
                    Integer filterMonth = filter.month;

                    // A null month in the filter matches the whole year; for example year 2021
                    // with month null keeps every photo from that year.
                    if (month.getYear() == filter.year &&
                        (filterMonth == null || month.getMonthValue() == filterMonth.intValue())) {
                        filtered.add(item);
                    }
                }
            }
        }

        Number number = this.timestampFilter;

        if (number != null) {
            long longValue = number.longValue();

            filtered = e50.k0(filtered, new TimestampComparator(longValue));
        }

        return filtered;
    }

    /**
     * Starts an asynchronous delete of ids marked DELETE that are also in pendingDeletionIds; does
     * nothing when there are none.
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

                // Both conditions must hold, matching countPendingDeletions, so the early return
                // above and the list built here agree.
                if (decision != ReviewDecisionEnum.DELETE || !pendingIds.contains(key)) {
                    continue;
                }

                toDelete.put(entry.getKey(), entry.getValue());
                continue;
            }

            List idsToDelete = e50.q0(toDelete.keySet());

            zq1.u(yo1.u(this), null, new DeletePhotosTask(this, idsToDelete, null), 3);

            break;
        }
    }

    /**
     * Records the decision for the current photo, charges one swipe, moves to the next undecided
     * photo and reports the remaining swipes; ignored when no photo is at the current index.
     */
    public final void onSwipe(ReviewDecisionEnum decision, SwipeDirection source) {
        if (!this.visiblePhotos.isEmpty() && this.currentIndex < this.visiblePhotos.size()) {
            this.swipeDecisions.put(((MediaItem) visiblePhotos.get(currentIndex)).id, decision);
            SwipeLimitTracker limit = this.swipeLimitTracker;

            double now = limit.now();

            // The used count is capped at 40, the same value as the initial remaining swipes, so
            // it cannot grow past the limit.
            int min = Math.min(limit.usedSwipes() + 1, 40);
            PreferenceStore prefs = limit.preferences;

            prefs.putInt("swipe_limit_used_count", min);
            prefs.putDouble("swipe_limit_last_swipe_at", now);

            it2[] pairs = new it2[2];
            String category = this.selectedCategory.rawValue;
            String direction = source.rawValue;
            pairs[0] = new it2("direction", direction);
            pairs[1] = new it2("category", category);

            Map props = t62.N(pairs);

            AnalyticsEvent event = new AnalyticsEvent("photo_swiped", props);
            AnalyticsTracker tracker = this.analyticsTracker;

            tracker.track(event);

            // Stats are written after the decision is stored so the new one is included.
            this.updateSortingStats();

            // Look for the next undecided photo after the current one, then from the start.
            Iterator iterator = li2.B(this.currentIndex + 1, visiblePhotos.size()).iterator();
            Integer nextIndex = null;

            while (((np1) iterator).s) {
                Object next = ((gp1) iterator).next();
                int i = ((Number) next).intValue();


                Map decisions = this.swipeDecisions;

                MediaItem item = (MediaItem) this.visiblePhotos.get(i);

                if (decisions.get(item.id) == null) {
                    nextIndex = (Integer) next;
                    break;
                }
            }

            // Wrap around to earlier photos that are still undecided.
            if (nextIndex == null) {
                Iterator iter2 = li2.B(0, Math.min(currentIndex, visiblePhotos.size())).iterator();

                while (((np1) iter2).s) {
                    Object next2 = ((gp1) iter2).next();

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
                // Every photo is decided: advance by one but stay inside the list, for example
                // size 5 and index 4 keeps index 4, and an empty list gives 0.
                int bound = Math.min(currentIndex + 1, Math.max(visiblePhotos.size() - 1, 0));
                currentIndex = bound;
            }

            // Progress is saved after currentIndex moves so a restore resumes at the new photo.
            this.saveReviewProgress();
            this.updateUiState();

            int swipeCount = limit.remainingSwipes();


            // Zero remaining triggers the limit event; the extra task runs only for users without
            // pro status.
            if (swipeCount == 0) {
                tracker.track(AnalyticsEvents.swipeLimitReached);

                boolean isPremium = (Boolean) this.stateFlow.q.getValue();

                if (!isPremium) {
                    zq1.u(yo1.u(this), null, new SwipeRestoreScheduler(this, (byte) 0), 3);
                }
            }

            // Sent after every swipe, including the one that reaches zero.
            SwipesRemainingEvent event2 = new SwipesRemainingEvent(swipeCount);
            um3 eventCh = this.eventChannel;

            eventCh.r(event2);
        }
    }

    /**
     * Index of the first visible photo with no decision, or 0 when all are decided or the list is
     * empty.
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
     * Each call increments loadCounter and hands its value to the task, so every load carries a
     * number unique to that call.
     */
    public final void loadPhotos(boolean force) {
        MediaCategory category = this.selectedCategory;
        this.loadCounter++;
        int loadedCounter = this.loadCounter;

        zq1.u(yo1.u(this), null, new LoadPhotosTask(this, category, loadedCounter, force, null), 3);
    }

    public final void saveReviewProgress() {
        List photos = this.visiblePhotos;

        // With no photo at the current index the saved photo id is null.
        MediaItem item = (MediaItem) e50.Z(currentIndex, photos);
        String currentPhotoId = item != null ? item.id : null;

        MediaCategory category = this.selectedCategory;
        java.util.LinkedHashMap decisions = this.swipeDecisions;

        ProgressUpdate progress = new ProgressUpdate(currentPhotoId, category, t62.Q(decisions), (byte) 16);

        ((ReviewProgressStore) this.reviewProgressStore).updateProgress(progress);
    }

    public final void setPermissionDenied() {
        cu3 cu = this.uiState;
        PhotoReviewUiState currentState = (PhotoReviewUiState) cu.getValue();
        int pendingCount = this.countPendingDeletions();

        PermissionProvider login = this.permissionProvider;

        PhotoAccessStatus authState = login.getPermissionState();

        PhotoReviewUiState state1 = (PhotoReviewUiState) this.uiState.getValue();
        // Denied state clears the photo list but keeps decisions, filters and the other fields
        // from the current state.
        PhotoReviewUiState newState = new PhotoReviewUiState(ReviewScreenState.DENIED, vy0.q, currentState.currentIndex, currentState.decisions,
            currentState.category, pendingCount, currentState.remainingSwipes, currentState.isFavorite, authState, currentState.monthFilter,
            currentState.yearSummaries, currentState.hasTimestampFilter, 1L + state1.version);

        cu.h(null, newState);
    }

    public final void updateUiState() {
        List photos = this.visiblePhotos;
        boolean hasVisible = !photos.isEmpty();
        ReviewScreenState state = hasVisible ? ReviewScreenState.READY : ReviewScreenState.EMPTY;
        List photos2 = this.visiblePhotos;
        int index = this.currentIndex;
        Map decisions = t62.Q(this.swipeDecisions);

        MediaCategory category = this.selectedCategory;

        int pendingCount = this.countPendingDeletions();
        int swipeCount = this.swipeLimitTracker.remainingSwipes();
        List photos3 = this.visiblePhotos;
        // A stored favorite override wins over the item's own flag; with no current photo the flag
        // is false.
        MediaItem currentPhoto = (MediaItem) e50.Z(this.currentIndex, photos3);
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
        for (String id : (Collection<String>) decidedIds) {
            YearMonth month = (YearMonth) months.get(id);
            if (month != null) {
                Integer one = 1;
                IntSumFunction sumFunction = IntSumFunction.instance;
                countByMonth.merge(month, one, new IntSumMerger());
            }
        }

        // One entry per year summary, carrying the decided count for each month number of that
        // year, for example {3=2} when two March photos were decided.
        ArrayList heatmapData = new ArrayList(f50.L(yearSummaries, 10));
        for (YearSummary photoMonth : (Iterable<YearSummary>) yearSummaries) {
            LinkedHashMap yearCounts = new LinkedHashMap();
            for (Map.Entry entry : (Set<Map.Entry>) countByMonth.entrySet()) {
                if (((YearMonth) entry.getKey()).getYear() == photoMonth.year) {
                    yearCounts.put(entry.getKey(), entry.getValue());
                }
            }

            LinkedHashMap monthMap = new LinkedHashMap(t62.M(yearCounts.size()));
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

        this.uiState.h(null, newState);
    }

    /**
     * Authorized users get their category restored before loading; any other status runs the
     * alternative task instead.
     */
    public final void onAuthorizationChanged() {
        PermissionProvider login = this.permissionProvider;

        PhotoAccessStatus authState = login.getPermissionState();

        if (authState == PhotoAccessStatus.AUTHORIZED) {
            this.restoreSelectedCategory();
            this.loadPhotos(false);

            return;
        }

        zq1.u(yo1.u(this), null, new SwipeRestoreScheduler(this, (byte) 1), 3);
    }

    /**
     * A pending initial category wins and is written back to progress once; otherwise the stored
     * category is used, falling back to ALL when it is missing or unrecognized.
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

        MediaCategoryCompanion companion = MediaCategory.Companion;
        ReviewProgressStore savedProgStore = (ReviewProgressStore) store;

        ReviewProgress savedProgress;
        // Stored progress is read under the store's own lock.
        synchronized (savedProgStore.lock) {
            savedProgress = savedProgStore.getProgress();
        }

        String raw = savedProgress.getSelectedCategoryRawValue();


        companion.getClass();
        MediaCategory fromRaw = MediaCategoryCompanion.fromRawValue(raw);


        MediaCategory categoryToSet = fromRaw != null ? fromRaw : MediaCategory.ALL;

        this.selectedCategory = categoryToSet;
    }

    /**
     * Stores the number of decided ids that are pending deletion and the total count, both clamped
     * to at least zero.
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
