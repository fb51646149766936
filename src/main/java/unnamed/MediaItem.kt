package unnamed

/**
 * One image or video of the library. The id is the item's content URI string, which is also the
 * key of its review decision; dateTaken is in epoch milliseconds, 0 when unknown.
 */
data class MediaItem(
    @JvmField val id: String,
    @JvmField val type: MediaType,
    @JvmField val width: Int,
    @JvmField val height: Int,
    @JvmField val isFavorite: Boolean,
    @JvmField val size: Long,
    @JvmField val durationMillis: Long,
    @JvmField val dateTaken: Long,
)
