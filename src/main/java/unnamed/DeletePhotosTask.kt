package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Deletes the photos marked for deletion once the user confirms. Their decisions and favorite
 * overrides go with them and the category is loaded again; a refusal leaves everything marked.
 */
class DeletePhotosTask(
    private val vm: PhotoReviewViewModel,
    private val ids: List<String>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (!vm.deleteRequester.deleteMedia(ids)) return
        for (id in ids) {
            vm.swipeDecisions.remove(id)
            vm.favoriteOverrides.remove(id)
        }
        vm.saveReviewProgress()
        vm.loadPhotos(true)
    }
}
