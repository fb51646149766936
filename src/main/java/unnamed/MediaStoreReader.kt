package unnamed

import android.content.Context
import android.provider.MediaStore

/** Counts matching items of the device's media library. */
interface MediaDao {
    fun countMatching(filter: MediaSelection): Long
}

/** Which library items to count: every image and video except the listed ids. */
class MediaSelection(@JvmField val excludedIds: Set<String>)

/** Reads the device's images and videos through the MediaStore. */
class MediaStoreReader(@JvmField val context: Context) : MediaDao {
    override fun countMatching(filter: MediaSelection): Long {
        // Only images and videos are counted, and a null cursor counts as 0.
        val cursor = context.contentResolver.query(
            MediaStore.Files.getContentUri("external"),
            arrayOf(MediaStore.Files.FileColumns._ID),
            "${MediaStore.Files.FileColumns.MEDIA_TYPE} IN (?, ?)",
            arrayOf(
                MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE.toString(),
                MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO.toString(),
            ),
            null,
        ) ?: return 0L
        // The review keys its decisions by content URI; the rows carry the bare id at its end.
        val excludedIds = filter.excludedIds.mapTo(HashSet()) { it.substringAfterLast('/') }
        var count = 0L
        cursor.use {
            while (it.moveToNext()) {
                // Rows are matched by the last part of the key, so a key ending in /42 excludes
                // row 42.
                if (it.getLong(0).toString() !in excludedIds) count++
            }
        }
        return count
    }
}

/** The media library as the widget counts it: all items, and those not yet decided in the review. */
class MediaRepository(
    @JvmField val store: MediaStoreReader,
    private val progress: photo.organizer.tem.core.reviewprogress.ReviewProgressStore,
    private val query: MediaStoreQuery,
) {
    /**
     * A count above Int.MAX_VALUE would wrap in toInt.
     */
    fun scannedCount(): Int = store.countMatching(MediaSelection(emptySet())).toInt()

    /**
     * Every decided key is excluded, whatever the decision or category.
     */
    fun unsortedFilter(): MediaSelection = MediaSelection(progress.getProgress().decisions.keys)

    /** How many photos the review marked Delete are still in the library, and their bytes. */
    fun pendingDeletions(): Pair<Int, Long> = kotlinx.coroutines.runBlocking {
        val paths = progress.getProgress().decisions.filterValues { it == ReviewDecisionEnum.DELETE }.keys.toList()
        // The count and the bytes come from two separate queries over the same path list.
        query.loadItems(paths).size to query.totalSize(paths)
    }
}
