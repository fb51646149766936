/*
 * Deletes a set of media items and then records archive statistics. It measures their combined
 * size first, then deletes them. If the delete fails it emits ArchiveFailed and stops. Otherwise
 * it stores the archive time and freed-byte total, tracks an analytics event, keeps only the
 * review decisions for the deleted ids, and saves sorted and total counts. Last, it emits a
 * visible-result effect and notifies the host.
 */
package unnamed

import java.time.Instant
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import photo.organizer.tem.core.reviewprogress.ReviewProgress
import photo.organizer.tem.core.reviewprogress.ReviewProgressStore

internal class SortingStatsCollector(
    private val host: SortingHost,
    private val photos: Set<MediaItem>
) {
    private val mediaStore = host.mediaStore
    private val statsStore = host.statsStore

    private var sizeBytes = 0L
    private var sizeMb = 0
    private var archivedMb = 0
    private lateinit var progress: ReviewProgress

    suspend fun collect() {
        // The size is read before the delete step, while the ids are still in the store.
        sizeBytes = mediaStore.totalSize(photos.map { it.id })
        // Integer division truncates toward zero, so 5,767,168 bytes (5.5 MiB) becomes 5.
        sizeMb = (sizeBytes / 1024L / 1024L).toInt()

        val deleted = mediaStore.deleteMedia(photos.map { it.id })
        if (!deleted) {
            host.effects.emit(SortingEffect.ArchiveFailed)
            return
        }

        statsStore.setLastArchiveTime(Instant.now())
        statsStore.addArchivedBytes(sizeBytes)

        // This is the running total across archives after adding this run's bytes, not just this
        // run.
        val totalArchived = statsStore.freedBytes()
        archivedMb = (totalArchived / 1024L / 1024L).toInt()
        host.analytics.track(ArchiveEvent(photos.size, sizeMb, archivedMb, ArchiveKind.ARCHIVE))

        // Only decisions whose key matches one of the deleted photo ids are kept, so the sorted
        // count below counts only these photos.
        progress = (host.progressRepository as ReviewProgressStore).getProgress().let { p -> p.copy(decisions = p.decisions.filterKeys { id -> photos.any { it.id == id } }) }

        val totalPhotos = withContext(Dispatchers.IO) { mediaStore.queryPhotos(MediaCategory.ALL) }.size
        val sorted = progress.decisions.size
        val progressStore = statsStore.preferences
        progressStore.putInt("sorting_stats_sorted_count", maxOf(0, sorted))
        progressStore.putInt("sorting_stats_total_count", maxOf(0, totalPhotos))

        host.effects.emit(SortingEffect.SortedVisible(sizeMb, archivedMb))
        host.onArchiveComplete()
    }
}
