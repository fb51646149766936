package unnamed

import kotlinx.coroutines.flow.FlowCollector

/** What the delete commit's work (SortingStatsCollector) reaches: the review model's stores under the names it uses. */
class SortingHost(vm: PhotoReviewViewModel, private val complete: suspend () -> Unit) {
    /**
     * Throws ClassCastException if the review model's data source is not a MediaStoreQuery.
     */
    @JvmField val mediaStore = vm.photoDataSource as MediaStoreQuery
    @JvmField val statsStore: CleanupStats = vm.preferencesHolder
    @JvmField val analytics: AnalyticsTracker = vm.analyticsTracker
    @JvmField val progressRepository: ReviewProgressSource = vm.reviewProgressStore

    /** The review's event stream, which its screen collects. */
    @JvmField val effects = FlowCollector<SortingEffect> { vm.eventChannel.send(it) }

    /**
     * Each call runs the complete callback given at construction.
     */
    suspend fun onArchiveComplete() = complete()
}

/** What the review screen shows after a delete commit. */
sealed class SortingEffect {
    /** The user refused the system dialog: nothing was deleted. */
    data object ArchiveFailed : SortingEffect()

    /** The photos are gone: megabytes freed now and in all. */
    data class SortedVisible(@JvmField val sizeMb: Int, @JvmField val archivedMb: Int) : SortingEffect()
}

/** The cleanup_committed analytics event under the delete commit's names. */
typealias ArchiveEvent = AnalyticsEvent
/**
 * Aliases only: ArchiveKind is CleanupSource, so no separate type exists.
 */
typealias ArchiveKind = CleanupSource
