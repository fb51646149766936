package unnamed

/** Where the review screen reads the library's items of one category (MediaStoreQuery). */
interface PhotoDataSource {
    /**
     * Suspends, so it must be called from a coroutine.
     */
    suspend fun queryPhotos(category: MediaCategory): List<MediaItem>
}
