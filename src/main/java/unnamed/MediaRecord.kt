package unnamed

/**
 * One MediaStore row as queryMedia reads it: the item plus the columns the category filters and
 * the sort need. Text columns that were NULL are empty strings.
 */
data class MediaRecord(
    @JvmField val item: MediaItem,
    @JvmField val mediaStoreId: Long,
    @JvmField val sortCreatedAt: Long,
    @JvmField val relativePath: String,
    @JvmField val bucketName: String,
    @JvmField val displayName: String,
    @JvmField val mimeType: String,
)
