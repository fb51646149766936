// Stand-ins for the Media3 pieces PlayerPreparer builds a player from, under the names R8 left them: MediaItem and its
// parts (e92, b92, p51/y82, z82/a92, c92, i92), MediaSource and its factory (ys, r92), ExoPlayer.Builder and its
// supplier lambdas (v11, yl0), Guava's Supplier (kx3), DefaultBandwidthMeter (ck0), RenderersFactory (um0), LoadControl
// (ul0), DefaultTrackSelector (ao0), the playlist's source holders, shuffle order, timeline and update message (fa2,
// i21, bo3, g03, q21), IllegalSeekPositionException (k40), Util.msToUs (pc4), an unidentified guard constant (`is`),
// ExoPlayerImpl's name l21, and DefaultPreloadManager with its Builder (PreloadManager, PreloadBuilder).
package unnamed

import android.content.Context
import android.net.Uri
import android.os.Looper
import java.util.Random
import java.util.concurrent.CopyOnWriteArrayList

typealias l21 = PlayerImpl

/** ClippingConfiguration.Builder and ClippingProperties: the player always plays the whole item. */
class p51

class y82(builder: p51)

/** LiveConfiguration.Builder and LiveConfiguration: items are never live streams. */
class z82

class a92(builder: z82)

/** RequestMetadata and MediaMetadata: the player reads neither, so only their empty values. */
class c92 private constructor() {
    companion object {
        @JvmField val a = c92()
    }
}

class i92 private constructor() {
    companion object {
        @JvmField val C = i92()
    }
}

/** MediaItem.LocalConfiguration: where the item is read from. */
data class b92(
    @JvmField val uri: Uri,
    @JvmField val mimeType: String?,
    @JvmField val drmConfiguration: Any?,
    @JvmField val streamKeys: List<*>,
    @JvmField val customCacheKey: String?,
    @JvmField val subtitleConfigurations: List<*>,
    @JvmField val imageDurationMs: Long,
)

/** MediaItem: equal to another item with the same id and local configuration (the parts that carry anything here). */
class e92(
    @JvmField val mediaId: String,
    @JvmField val clippingConfiguration: y82,
    @JvmField val localConfiguration: b92?,
    @JvmField val liveConfiguration: a92,
    @JvmField val mediaMetadata: i92,
    @JvmField val requestMetadata: c92,
) {
    override fun equals(other: Any?) = other is e92 && mediaId == other.mediaId && localConfiguration == other.localConfiguration

    override fun hashCode() = mediaId.hashCode() * 31 + localConfiguration.hashCode()
}

/** MediaSource: one item's media. */
class ys(@JvmField val mediaItem: e92)

/** DefaultMediaSourceFactory: e is createMediaSource. */
class r92 {
    fun e(mediaItem: e92): ys = ys(mediaItem)
}

fun interface kx3 {
    fun get(): Any?
}

/** ExoPlayer.Builder's supplier lambdas by kind (R8-merged): each returns its value; kind 0 is the preload builder's
 * bandwidth meter for the context r. */
class yl0(@JvmField val r: Any?, @JvmField val kind: Byte) : kx3 {
    override fun get(): Any? = if (kind.toInt() == 0) ck0.e(r) else r
}

/** ExoPlayer.Builder: n is buildCalled; b, c, d, e, f supply the renderers factory, media source factory, track selector,
 * load control and bandwidth meter; m is the playback looper (null: the player makes its own thread). */
class v11(@JvmField val context: Context) {
    @JvmField var n = false
    @JvmField var b: kx3? = null
    @JvmField var c: kx3? = null
    @JvmField var d: kx3? = null
    @JvmField var e: kx3? = null
    @JvmField var f: kx3? = null
    @JvmField var m: Looper? = null
}

/** DefaultBandwidthMeter: one per process (e is getSingletonInstance). Nothing is transferred, so it only keeps its
 * listeners. */
class ck0 private constructor() {
    private val listeners = CopyOnWriteArrayList<Any>()

    fun addListener(listener: Any) {
        listeners.addIfAbsent(listener)
    }

    fun removeListener(listener: Any) {
        listeners.remove(listener)
    }

    companion object {
        private var instance: ck0? = null

        @JvmStatic
        @Synchronized
        fun e(context: Any?): ck0 = instance ?: ck0().also { instance = it }
    }
}

/** The value ExoPlayer.Builder refuses as a bandwidth meter (unidentified; taken as the missing meter). */
object `is` {
    @JvmField val a: Any? = null
}

/** RenderersFactory: the player decodes nothing, so it makes no renderers. */
class um0

/** LoadControl: nothing is loaded ahead. */
class ul0

/** DefaultTrackSelector: there are no tracks to select; release ends its use. */
class ao0(context: Context) {
    @JvmField var released = false

    fun release() {
        released = true
    }
}

/** MediaSourceList.MediaSourceHolder: a is the source, b its uid in the playlist. */
class fa2(@JvmField val a: ys, @JvmField val useLazyPreparation: Boolean) {
    @JvmField val b = Any()
}

/** MediaSourceHolderSnapshot: a holder's uid and source as the application thread sees them. */
class i21(@JvmField val uid: Any, @JvmField val mediaSource: ys)

/** DefaultShuffleOrder: a is its random; a(count) is cloneAndInsert, an order of count more indices. */
class bo3 private constructor(private val shuffled: IntArray, @JvmField val a: Random) {
    constructor(random: Random) : this(IntArray(0), random)

    fun a(count: Int) = bo3((0 until shuffled.size + count).shuffled(a).toIntArray(), Random(a.nextLong()))

    fun firstIndex() = if (shuffled.isEmpty()) -1 else shuffled[0]
}

/** PlaylistTimeline: one window per playlist source; in shuffle mode the order's first comes first. */
class g03(snapshots: List<i21>, private val shuffleOrder: bo3) : MediaTimeline(snapshots.map { it.uid }) {
    override fun getFirstWindowIndex(shuffleModeEnabled: Boolean) =
        if (shuffleModeEnabled && !isEmpty()) shuffleOrder.firstIndex() else super.getFirstWindowIndex(false)
}

/** MediaSourceListUpdateMessage: the playlist the playback thread takes (message 17). */
class q21(@JvmField val holders: List<fa2>, @JvmField val shuffleOrder: bo3, @JvmField val windowIndex: Int, @JvmField val positionUs: Long)

class k40 : IllegalStateException()

object pc4 {
    /** Util.msToUs: unset and end-of-source times stay as they are. */
    @JvmStatic
    fun G(timeMs: Long) = if (timeMs == PlayerImpl.TIME_UNSET || timeMs == Long.MIN_VALUE) timeMs else timeMs * 1000
}

/** DefaultPreloadManager.Builder: d the context, c/g/h the media source factory, renderers factory and load control
 * (memoized), f the bandwidth meter lambda, e the preload looper (none set). */
class PreloadBuilder(@JvmField val d: Context) {
    @JvmField val c: kx3 = MemoizingSupplier { r92() }
    @JvmField val g: kx3 = MemoizingSupplier { um0() }
    @JvmField val h: kx3 = MemoizingSupplier { ul0() }
    @JvmField val f = yl0(d, 0)
    @JvmField val e: Looper? = null

    fun build() = PreloadManager()
}

/** DefaultPreloadManager: f holds the preloaded sources by media item (r), read under its lock (h). Nothing in the
 * app adds one, so the map stays empty. */
class PreloadManager {
    @JvmField val f = Holders()

    class Holders {
        @JvmField val r = HashMap<Any, Holder>()

        @Synchronized
        fun h(mediaItem: Any): Holder? = r[mediaItem]
    }

    class Holder(private val source: ys) {
        fun a(): ys = source
    }
}
