package unnamed

import java.time.Instant
import java.time.YearMonth
import java.time.ZoneId
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Loads one category's photos into the review: the photos, their months and year summaries, the
 * saved decisions and the photo to resume at. A load that a newer loadPhotos call has overtaken
 * (its number is no longer the view model's loadCounter) changes nothing.
 */
class LoadPhotosTask(
    private val vm: PhotoReviewViewModel,
    private val category: MediaCategory,
    private val loadNumber: Int,
    private val force: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val current = vm.uiState.value as PhotoReviewUiState
        // Without force, a category already on screen is only filtered and published again.
        val reuse = !force && vm.photos.isNotEmpty() && current.category == category
        val photos: List<MediaItem> =
            if (reuse) @Suppress("UNCHECKED_CAST") (vm.photos as List<MediaItem>)
            else vm.photoDataSource.queryPhotos(category)
        // Checked after the query, which may be slow, and before any field is written, so an
        // overtaken load leaves the view model untouched.
        if (loadNumber != vm.loadCounter) return

        val progress = vm.reviewProgressStore.getProgress()
        // Decisions of every category are kept, since saving writes the whole map back.
        vm.swipeDecisions = LinkedHashMap<String, ReviewDecisionEnum>(progress.decisions)

        val zone = ZoneId.systemDefault()
        val months = LinkedHashMap<String, YearMonth>()
        for (item in photos) {
            // Items with no taken date have no month, as in filterPhotos.
            if (item.dateTaken > 0L) {
                // The month is taken in the device's current zone, so a photo taken near midnight
                // UTC can land in a neighbouring month.
                months[item.id] = YearMonth.from(Instant.ofEpochMilli(item.dateTaken).atZone(zone))
            }
        }
        // Newest year first; the decided counts are filled in by updateUiState.
        val summaries = months.values.groupBy { it.year }.toSortedMap(compareByDescending { it }).map { (year, inYear) ->
            YearSummary(year, inYear.size, inYear.groupingBy { it.monthValue }.eachCount().toSortedMap(), emptyMap<Int, Int>())
        }

        vm.photos = photos
        vm.photoMonths = months
        // Example: months 2023-05, 2023-05 and 2024-01 become [2024: 1 photo {1=1}, 2023: 2 photos
        // {5=2}].
        vm.filteredPhotos = summaries
        vm.totalCount = photos.size
        // Only decisions on photos that are still in the library count as pending or sorted.
        vm.pendingDeletionIds = photos.mapTo(LinkedHashSet()) { it.id }
        // A month filter for a year that no longer has photos would show nothing.
        val filter = vm.monthFilter
        if (filter != null && summaries.none { it.year == filter.year }) vm.monthFilter = null

        // Called only after the fields above are set, since it takes no arguments and works from
        // the view model.
        @Suppress("UNCHECKED_CAST")
        val visible = vm.filterPhotos() as List<MediaItem>
        vm.visiblePhotos = visible
        // Resume at the saved photo when it is still shown, otherwise at the first undecided one.
        val saved = visible.indexOfFirst { it.id == progress.currentAssetIdentifier }
        // If the saved id is missing or not visible, indexOfFirst gives -1.
        vm.currentIndex = if (saved >= 0) saved else vm.firstUndecidedIndex

        vm.updateSortingStats()
        vm.updateUiState()
    }
}
