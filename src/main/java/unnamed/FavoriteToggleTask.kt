package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The review's favourite toggle (ModalTask case 12): asks the media store, through the system
 * dialog, to set the item's favourite; once confirmed the override shows it at once.
 */
class FavoriteToggleTask(
    private val vm: PhotoReviewViewModel,
    private val item: MediaItem,
    private val favorite: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A refused or failed request returns here, so no override is set and the UI is not
        // refreshed.
        if (!(vm.photoDataSource as MediaStoreQuery).setFavorite(item.id, favorite)) return
        // The override is set before updateUiState, so the refreshed state already shows it.
        vm.favoriteOverrides[item.id] = favorite
        vm.updateUiState()
    }
}
