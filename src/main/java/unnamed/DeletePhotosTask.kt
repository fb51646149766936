package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Deletes the photos marked for deletion once the user confirms (SortingStatsCollector's work:
 * sizes, the system dialog, the stats and the summary). Their decisions and favorite overrides go
 * with them, the category is loaded again and the widget is pushed; a refusal leaves everything marked.
 */
class DeletePhotosTask(
    private val vm: PhotoReviewViewModel,
    private val ids: List<String>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        @Suppress("UNCHECKED_CAST")
        val photos = (vm.photos as List<MediaItem>).filterTo(LinkedHashSet()) { it.id in ids }
        SortingStatsCollector(SortingHost(vm) {
            // Decisions are removed before saving, so the saved progress no longer names the
            // deleted ids.
            for (id in ids) {
                vm.swipeDecisions.remove(id)
                vm.favoriteOverrides.remove(id)
            }
            vm.saveReviewProgress()
            // Reloaded after saving, so the category no longer shows the deleted items.
            vm.loadPhotos(true)
            vm.uiSettings.snapshotLoader.scheduleUpdate()
        }, photos).collect()
    }
}
