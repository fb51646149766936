package unnamed

/** Deletes library items by id after the user confirms in the system dialog (MediaStoreQuery). */
interface DeleteRequester {
    /** False when the user refused, so nothing was deleted. */
    suspend fun deleteMedia(paths: List<String>): Boolean
}
