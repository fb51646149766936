/*
 * Reads and changes the device's images and videos through MediaStore for the rest of the app.
 * queryMedia runs one selection against the external Files collection and turns each row into a
 * MediaRecord around a MediaItem whose id is a per-type content URI string. loadItems and
 * queryPhotos do their work on the IO dispatcher, and the other suspend methods build on them.
 * Favorite and delete changes go through a system consent request sent by requestHandler, and a
 * success drops entries from thumbnailCache. Permission state combines runtime checks with a
 * persisted flag that requestPermissions sets, and the companion holds pure helpers that classify
 * records.
 */
package unnamed

import android.Manifest
import android.app.PendingIntent
import android.content.ContentResolver
import android.content.ContentUris
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.util.LruCache
import androidx.core.content.ContextCompat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToLong

/**
 * 读写 MediaStore 中的图片和视频。
 */
class MediaStoreQuery(
    private val context: Context,
    private val requestHandler: ActivityLauncherHelper,
    private val prefs: PreferenceStore,
) : PermissionProvider, PhotoDataSource, DeleteRequester {
    /**
     * The Files collection returns images and videos from one query; each row's type then picks
     * the Images or Video collection used to build its URI.
     */
    private val filesUri = MediaStore.Files.getContentUri("external")
    /**
     * Exposed as a Java field and holds at most 600 entries, evicting the least recently used.
     * setFavorite removes the key it was given, while deleteMedia removes each item's content URI
     * string.
     */
    @JvmField
    val thumbnailCache = LruCache<String, MediaItem>(600)

    /** 查询 MediaStore 时读取的列。 */
    private val projection = arrayOf(
        MediaStore.Files.FileColumns._ID,
        MediaStore.Files.FileColumns.MEDIA_TYPE,
        MediaStore.Files.FileColumns.WIDTH,
        MediaStore.Files.FileColumns.HEIGHT,
        MediaStore.Files.FileColumns.SIZE,
        MediaStore.Video.VideoColumns.DURATION,
        MediaStore.Files.FileColumns.IS_FAVORITE,
        MediaStore.Files.FileColumns.RELATIVE_PATH,
        MediaStore.Files.FileColumns.BUCKET_DISPLAY_NAME,
        MediaStore.Files.FileColumns.DISPLAY_NAME,
        MediaStore.Files.FileColumns.MIME_TYPE,
        MediaStore.Files.FileColumns.DATE_TAKEN,
        MediaStore.Files.FileColumns.DATE_ADDED,
    )

    /**
     * Returns AUTHORIZED only when every required read permission is granted, and the first
     * missing one decides the result. On Android 14 and later, a granted
     * READ_MEDIA_VISUAL_USER_SELECTED gives LIMITED. Otherwise the persisted flag separates DENIED
     * (already asked) from NOT_DETERMINED (never asked). Example: on Android 13 with images
     * granted, video missing and the flag set, the result is DENIED.
     */
    override fun getPermissionState(): PermissionState {
        val permissions = buildList {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                add(Manifest.permission.READ_MEDIA_IMAGES)
                add(Manifest.permission.READ_MEDIA_VIDEO)
            } else {
                add(Manifest.permission.READ_EXTERNAL_STORAGE)
            }
        }
        for (permission in permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return if (
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE &&
                    ContextCompat.checkSelfPermission(
                        context,
                        Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED,
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    PermissionState.LIMITED
                } else if (prefs.readBoolean("media.permission_requested")) {
                    PermissionState.DENIED
                } else {
                    PermissionState.NOT_DETERMINED
                }
            }
        }
        return PermissionState.AUTHORIZED
    }

    /** 请求媒体读取权限，结果以下次 getPermissionState 为准。 */
    override suspend fun requestPermissions(): PermissionState {
        // Unlike the list in getPermissionState, this one also asks for
        // READ_MEDIA_VISUAL_USER_SELECTED on Android 14 and later, so partial access can be
        // granted and later read back as LIMITED.
        val permissions = buildList {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                add(Manifest.permission.READ_MEDIA_IMAGES)
                add(Manifest.permission.READ_MEDIA_VIDEO)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    add(Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)
                }
            } else {
                add(Manifest.permission.READ_EXTERNAL_STORAGE)
            }
        }
        requestHandler.requestPermissions(permissions.toTypedArray())
        // The flag is set after the request returns, whatever the outcome, so from then on a
        // missing permission reads as DENIED rather than NOT_DETERMINED.
        prefs.putBoolean("media.permission_requested", true)
        return getPermissionState()
    }

    /**
     * Runs the caller's SQL selection, with optional bound arguments, and returns one MediaRecord
     * per row in cursor order, because no sort order is passed. A null cursor gives an empty list.
     * Every row whose media type is not video becomes an image, so the selection has to exclude
     * other file kinds itself.
     */
    fun queryMedia(selection: String, selectionArgs: Array<String>?): ArrayList<MediaRecord> {
        val records = arrayListOf<MediaRecord>()
        val args = Bundle().apply {
            putString(ContentResolver.QUERY_ARG_SQL_SELECTION, selection)
            if (selectionArgs != null) {
                putStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS, selectionArgs)
            }
        }
        // use closes the cursor even when a lookup throws. getColumnIndexOrThrow throws
        // IllegalArgumentException for any column missing from projection, so these names and that
        // array must stay in step.
        context.contentResolver.query(filesUri, projection, args, null)?.use { cursor ->
            val idIndex = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns._ID)
            val mediaTypeIndex = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.MEDIA_TYPE)
            val widthIndex = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.WIDTH)
            val heightIndex = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.HEIGHT)
            val sizeIndex = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.SIZE)
            val durationIndex = cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.DURATION)
            val favoriteIndex = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.IS_FAVORITE)
            val pathIndex = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.RELATIVE_PATH)
            val bucketIndex = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.BUCKET_DISPLAY_NAME)
            val nameIndex = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DISPLAY_NAME)
            val mimeIndex = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.MIME_TYPE)
            val takenIndex = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATE_TAKEN)
            val addedIndex = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATE_ADDED)

            while (cursor.moveToNext()) {
                val type = if (cursor.getInt(mediaTypeIndex) == MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO) {
                    MediaType.VIDEO
                } else {
                    MediaType.IMAGE
                }
                val id = cursor.getLong(idIndex)
                val width = cursor.getInt(widthIndex)
                val height = cursor.getInt(heightIndex)
                // Null numeric columns become 0, which the timestamp and size fallbacks below test
                // for.
                val duration = if (cursor.isNull(durationIndex)) 0L else cursor.getLong(durationIndex)
                val size = if (cursor.isNull(sizeIndex)) 0L else cursor.getLong(sizeIndex)
                val dateTaken = if (cursor.isNull(takenIndex)) 0L else cursor.getLong(takenIndex)
                val dateAdded = if (cursor.isNull(addedIndex)) 0L else cursor.getLong(addedIndex)
                // DATE_TAKEN is in milliseconds and DATE_ADDED in seconds, hence the factor:
                // dateTaken 0 with dateAdded 1,700,000,000 gives 1,700,000,000,000.
                val timestampMillis = if (dateTaken > 0L) dateTaken else dateAdded * 1000L
                val contentUri = when (type) {
                    MediaType.VIDEO -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                    MediaType.IMAGE -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                }
                // The id parsed back into a Uri by setFavorite and deleteMedia points into the
                // Images or Video collection, not filesUri.
                val uri = ContentUris.withAppendedId(contentUri, id)
                val item = MediaItem(
                    id = uri.toString(),
                    type = type,
                    width = width,
                    height = height,
                    isFavorite = !cursor.isNull(favoriteIndex) && cursor.getInt(favoriteIndex) == 1,
                    size = when {
                        // A positive stored size is used as is; otherwise it is estimated. Images
                        // use half the pixel count, at least 50,000, so 4000x3000 gives 6,000,000.
                        size > 0L -> size
                        type == MediaType.VIDEO -> {
                            // Each side counts as at least 1. The pixel count, floored at 500,000,
                            // is multiplied by the duration rounded to whole seconds, and the
                            // product is floored at 1,000,000. Example: 1920x1080 gives 2,073,600,
                            // and 10,400 ms rounds to 10, so the size is 20,736,000. A zero
                            // duration yields the 1,000,000 floor.
                            val estimatedBitsPerSecond = max((max(width, 1).toLong() * max(height, 1)), 500_000L)
                            val durationSeconds = (duration / 1000.0).roundToLong()
                            max(estimatedBitsPerSecond * durationSeconds, 1_000_000L)
                        }
                        else -> max(((max(width, 1).toLong() * max(height, 1)) / 2L), 50_000L)
                    },
                    durationMillis = duration,
                    dateTaken = timestampMillis,
                )
                // Null string columns become empty, which none of the companion's name lists can
                // match.
                val relativePath = cursor.getString(pathIndex).orEmpty()
                records += MediaRecord(
                    item = item,
                    mediaStoreId = id,
                    sortCreatedAt = timestampMillis,
                    relativePath = relativePath,
                    bucketName = cursor.getString(bucketIndex).orEmpty(),
                    displayName = cursor.getString(nameIndex).orEmpty(),
                    mimeType = cursor.getString(mimeIndex).orEmpty(),
                )
            }
        }
        return records
    }

    /** 在 IO 线程按路径取出媒体项，优先使用缓存。 */
    // The body is MediaTaskCoroutine case 7: cache first, then the misses 500 ids per query, in
    // the input order.
    @Suppress("UNCHECKED_CAST")
    suspend fun loadItems(paths: List<String>): List<MediaItem> = withContext(
        Dispatchers.IO,
        MediaTaskCoroutine(paths, this, null, 7) as suspend CoroutineScope.() -> List<MediaItem>,
    )

    /** The items of one review category, newest first. */
    // The body is MediaTaskCoroutine case 8.
    @Suppress("UNCHECKED_CAST")
    override suspend fun queryPhotos(category: MediaCategory): List<MediaItem> = withContext(
        Dispatchers.IO,
        MediaTaskCoroutine(category, this, null, 8) as suspend CoroutineScope.() -> List<MediaItem>,
    )

    /**
     * Resolves the path through loadItems and returns false without asking when nothing comes
     * back. createFavoriteRequest exists only from Android 11. The change applies only if the user
     * approves the system request, and the result is whatever requestHandler reports.
     */
    suspend fun setFavorite(path: String, favorite: Boolean): Boolean {
        val item = loadItems(listOf(path)).firstOrNull() ?: return false
        val uri = Uri.parse(item.id)
        val pendingIntent = MediaStore.createFavoriteRequest(context.contentResolver, listOf(uri), favorite)
        val success = requestHandler.requestIntentSender(pendingIntent.intentSender)
        if (success) {
            thumbnailCache.remove(path)
        }
        return success
    }

    /**
     * Empty input, or input that resolves to no items, counts as success without asking. One
     * delete request covers all resolved items, and paths that loadItems cannot resolve are left
     * out.
     */
    override suspend fun deleteMedia(paths: List<String>): Boolean {
        if (paths.isEmpty()) return true
        val items = loadItems(paths)
        if (items.isEmpty()) return true

        val uris = items.map { Uri.parse(it.id) }
        val pendingIntent: PendingIntent = MediaStore.createDeleteRequest(context.contentResolver, uris)
        val success = requestHandler.requestIntentSender(pendingIntent.intentSender)
        if (success) {
            items.forEach { thumbnailCache.remove(it.id) }
        }
        return success
    }

    /**
     * Unresolved paths add nothing, and sizes can be the estimates made in queryMedia.
     */
    suspend fun totalSize(paths: List<String>): Long = loadItems(paths).sumOf { it.size }

    // The Dashboard's figures (DashboardRefresh reads this store as its statsSource and mediaIndex).
    suspend fun items(): List<MediaItem> = queryPhotos(MediaCategory.ALL)

    /**
     * Runs the full ALL query only to take its length.
     */
    suspend fun count(): Long = items().size.toLong()

    suspend fun itemIds(): List<String> = items().map { it.id }

    /**
     * Each count runs a whole category query and keeps only its size.
     */
    suspend fun photoCount(): Int = queryPhotos(MediaCategory.PHOTOS).size

    suspend fun videoCount(): Int = queryPhotos(MediaCategory.VIDEOS).size

    companion object {
        /** 宽高比不小于 2 且不是录屏时视为全景图。 */
        @JvmStatic
        fun isPanorama(record: MediaRecord): Boolean {
            val item = record.item
            // Zero or unknown dimensions never count, which also keeps the ratio below from
            // dividing by zero.
            if (item.width <= 0 || item.height <= 0) return false
            // Orientation does not matter: 1080x2400 gives 2400/1080 ≈ 2.22, which is a panorama
            // unless the path or album names a screen recording.
            val ratio = max(item.width, item.height).toDouble() / min(item.width, item.height).toDouble()
            return ratio >= 2.0 && !isScreenRecording(record.relativePath, record.bucketName)
        }

        /**
         * isScreenRecording matches these against the relative path and album name, ignoring case.
         * Unlike screenRecorderAliases, this list has "screen recorder" but no hyphenated form.
         */
        private val screenRecordingNames = listOf(
                "screen recording", "screenrecord", "screen recorder", "screen_recording",
        )
        /**
         * matchesScreenRecording compares these against a lowercased name and path, so every entry
         * must stay lowercase to match.
         */
        val screenRecorderAliases = listOf(
                "screen_recording", "screen-recording", "screenrecord", "screen recording",
        )

        /** A screenshot when its file name or relative path says so. */
        @JvmStatic
        fun isScreenshot(displayName: String, relativePath: String): Boolean {
            // Android saves screenshots under Pictures/Screenshots or DCIM/Screenshots with names
            // like Screenshot_20240101-120000.png; case is ignored.
            return displayName.contains("screenshot", ignoreCase = true) ||
                relativePath.contains("screenshot", ignoreCase = true)
        }

        /** A screen recording when a video's file name or relative path holds one of the aliases. */
        @JvmStatic
        fun matchesScreenRecording(displayName: String, relativePath: String, mimeType: String): Boolean {
            // An unknown (empty) MIME type is let through, since the query already picked videos.
            if (mimeType.isNotEmpty() && !mimeType.startsWith("video/")) return false
            val name = displayName.lowercase()
            val path = relativePath.lowercase()
            return screenRecorderAliases.any { alias -> name.contains(alias) || path.contains(alias) }
        }

        /** 相对路径或相册名含录屏关键字时视为录屏。 */
        private fun isScreenRecording(relativePath: String, bucketName: String): Boolean {
            // Case is ignored, so an album named "Screen Recordings" matches too.
            return screenRecordingNames.any { name ->
                relativePath.contains(name, ignoreCase = true) || bucketName.contains(name, ignoreCase = true)
            }
        }
    }
}
