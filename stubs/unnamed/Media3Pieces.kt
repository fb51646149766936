// Stand-ins for the Media3 pieces PlayerPreparer builds a player from (renamed by R8): MediaItem (PlayerMediaItem, beside
// the app's own MediaItem) and its parts, MediaSource and its factory, ExoPlayer.Builder (PlayerBuilder) and its supplier
// lambdas (BuilderSupplier), Guava's Supplier, DefaultBandwidthMeter (BandwidthMeter), RenderersFactory, LoadControl,
// DefaultTrackSelector (TrackSelector), the playlist's source holders, shuffle order, timeline and update message
// (PlaylistUpdate), IllegalSeekPositionException, Util.msToUs, an unidentified guard constant (MissingMeter), and
// DefaultPreloadManager with its Builder (PreloadManager, PreloadBuilder).
package unnamed

import android.content.Context
import android.net.Uri
import android.os.Looper
import java.util.Random
import java.util.concurrent.CopyOnWriteArrayList

/** ClippingConfiguration.Builder and ClippingProperties: the player always plays the whole item. */
class ClippingBuilder

class ClippingProperties(builder: ClippingBuilder)

/** LiveConfiguration.Builder and LiveConfiguration: items are never live streams. */
class LiveBuilder

class LiveConfiguration(builder: LiveBuilder)

/** RequestMetadata and MediaMetadata: the player reads neither, so only their empty values. */
class RequestMetadata private constructor() {
    companion object {
        @JvmField val EMPTY = RequestMetadata()
    }
}

class MediaMetadata private constructor() {
    companion object {
        @JvmField val EMPTY = MediaMetadata()
    }
}

/** MediaItem.LocalConfiguration: where the item is read from. */
data class LocalConfiguration(
    @JvmField val uri: Uri,
    @JvmField val mimeType: String?,
    @JvmField val drmConfiguration: Any?,
    @JvmField val streamKeys: List<*>,
    @JvmField val customCacheKey: String?,
    @JvmField val subtitleConfigurations: List<*>,
    @JvmField val imageDurationMs: Long,
)

/** MediaItem: equal to another item with the same id and local configuration (the parts that carry anything here). */
class PlayerMediaItem(
    @JvmField val mediaId: String,
    @JvmField val clippingConfiguration: ClippingProperties,
    @JvmField val localConfiguration: LocalConfiguration?,
    @JvmField val liveConfiguration: LiveConfiguration,
    @JvmField val mediaMetadata: MediaMetadata,
    @JvmField val requestMetadata: RequestMetadata,
) {
    /**
     * Only the id and local configuration are compared; Media3's MediaItem also compares the
     * clipping, live, media metadata and request metadata parts.
     */
    override fun equals(other: Any?) = other is PlayerMediaItem && mediaId == other.mediaId && localConfiguration == other.localConfiguration

    override fun hashCode() = mediaId.hashCode() * 31 + localConfiguration.hashCode()
}

/** MediaSource: one item's media. */
class MediaSource(@JvmField val mediaItem: PlayerMediaItem)

/** DefaultMediaSourceFactory. */
class MediaSourceFactory {
    /**
     * An item without a local configuration is accepted here; Media3's factory fails its not-null
     * check on one.
     */
    fun createMediaSource(mediaItem: PlayerMediaItem): MediaSource = MediaSource(mediaItem)
}

fun interface Supplier {
    fun get(): Any?
}

/** ExoPlayer.Builder's supplier lambdas by kind (R8-merged): each returns its value; kind 0 is the preload builder's
 * bandwidth meter for the context value. */
class BuilderSupplier(@JvmField val value: Any?, @JvmField val kind: Byte) : Supplier {
    override fun get(): Any? = if (kind.toInt() == 0) BandwidthMeter.getSingletonInstance(value) else value
}

/** ExoPlayer.Builder: the suppliers of its parts; looper is the playback looper (null: the player makes its own thread). */
class PlayerBuilder(@JvmField val context: Context) {
    @JvmField var buildCalled = false
    @JvmField var renderersFactory: Supplier? = null
    @JvmField var mediaSourceFactory: Supplier? = null
    @JvmField var trackSelector: Supplier? = null
    @JvmField var loadControl: Supplier? = null
    @JvmField var bandwidthMeter: Supplier? = null
    @JvmField var looper: Looper? = null
}

/** DefaultBandwidthMeter: one per process. Nothing is transferred, so it only keeps its
 * listeners. */
class BandwidthMeter private constructor() {
    private val listeners = CopyOnWriteArrayList<Any>()

    fun addListener(listener: Any) {
        listeners.addIfAbsent(listener)
    }

    fun removeListener(listener: Any) {
        listeners.remove(listener)
    }

    companion object {
        private var instance: BandwidthMeter? = null

        /**
         * The context is ignored in this stub; Media3 builds the singleton meter from it.
         */
        @JvmStatic
        @Synchronized
        fun getSingletonInstance(context: Any?): BandwidthMeter = instance ?: BandwidthMeter().also { instance = it }
    }
}

/** The value ExoPlayer.Builder refuses as a bandwidth meter (unidentified; taken as the missing meter). */
object MissingMeter {
    @JvmField val VALUE: Any? = null
}

/** RenderersFactory: the player decodes nothing, so it makes no renderers. */
class RenderersFactory

/** LoadControl: nothing is loaded ahead. */
class LoadControl

/** DefaultTrackSelector: there are no tracks to select; release ends its use. */
class TrackSelector(context: Context) {
    @JvmField var released = false

    fun release() {
        released = true
    }
}

/** MediaSourceList.MediaSourceHolder: the source and its uid in the playlist. */
class MediaSourceHolder(@JvmField val mediaSource: MediaSource, @JvmField val useLazyPreparation: Boolean) {
    @JvmField val uid = Any()
}

/** MediaSourceHolderSnapshot: a holder's uid and source as the application thread sees them. */
class MediaSourceHolderSnapshot(@JvmField val uid: Any, @JvmField val mediaSource: MediaSource)

/** DefaultShuffleOrder: cloneAndInsert gives an order of count more indices. */
class ShuffleOrder private constructor(private val shuffled: IntArray, @JvmField val random: Random) {
    constructor(random: Random) : this(IntArray(0), random)

    /**
     * Every index is shuffled anew here; Media3's cloneAndInsert takes an insertion index and
     * keeps the old indices in their existing relative order.
     */
    fun cloneAndInsert(count: Int) = ShuffleOrder((0 until shuffled.size + count).shuffled(random).toIntArray(), Random(random.nextLong()))

    fun firstIndex() = if (shuffled.isEmpty()) -1 else shuffled[0]
}

/** PlaylistTimeline: one window per playlist source; in shuffle mode the order's first comes first. */
class PlaylistTimeline(snapshots: List<MediaSourceHolderSnapshot>, private val shuffleOrder: ShuffleOrder) : MediaTimeline(snapshots.map { it.uid }) {
    override fun getFirstWindowIndex(shuffleModeEnabled: Boolean) =
        if (shuffleModeEnabled && !isEmpty()) shuffleOrder.firstIndex() else super.getFirstWindowIndex(false)
}

/** MediaSourceListUpdateMessage: the playlist the playback thread takes (message 17). */
class PlaylistUpdate(@JvmField val holders: List<MediaSourceHolder>, @JvmField val shuffleOrder: ShuffleOrder, @JvmField val windowIndex: Int, @JvmField val positionUs: Long)

class IllegalSeekPositionException : IllegalStateException()

object Util {
    /** Unset and end-of-source times stay as they are. */
    @JvmStatic
    fun msToUs(timeMs: Long) = if (timeMs == PlayerImpl.TIME_UNSET || timeMs == Long.MIN_VALUE) timeMs else timeMs * 1000
}

/** DefaultPreloadManager.Builder: the media source factory, renderers factory and load control (memoized), the bandwidth
 * meter lambda and the preload looper (none set). */
class PreloadBuilder(@JvmField val context: Context) {
    @JvmField val mediaSourceFactory: Supplier = MemoizingSupplier { MediaSourceFactory() }
    @JvmField val renderersFactory: Supplier = MemoizingSupplier { RenderersFactory() }
    @JvmField val loadControl: Supplier = MemoizingSupplier { LoadControl() }
    @JvmField val bandwidthMeter = BuilderSupplier(context, 0)
    @JvmField val preloadLooper: Looper? = null

    fun build() = PreloadManager()
}

/** DefaultPreloadManager: holders keeps the preloaded sources by media item, read under its lock (get). Nothing in the
 * app adds one, so the map stays empty. */
class PreloadManager {
    @JvmField val holders = Holders()

    class Holders {
        @JvmField val sources = HashMap<Any, Holder>()

        @Synchronized
        fun get(mediaItem: Any): Holder? = sources[mediaItem]
    }

    class Holder(private val source: MediaSource) {
        fun getMediaSource(): MediaSource = source
    }
}
