// Stand-ins for Coil's decoding pieces (renamed) that VideoFrameFetcher, Coil's VideoFrameDecoder, runs on: Decoder and
// its Factory (AsyncDecoder), ImageSource and its metadata kinds (MediaSourceRef, SourceData, PathSource, AssetSource,
// UriSource, ResourceSource) with DecodeUtils' size arithmetic, FileHandleMediaDataSource (HandleMediaDataSource),
// Options and its extras (DecodeOptions, OptionKey, OptionUtils, VideoFrameKeys, ImageKeys, BitmapKeys), Size,
// Dimension, Scale and Precision (TargetSize, Dimension, PixelDimension, Sizes, ScaleMode, SizePrecision), Image
// (ImageValue, Keys.asImage), DecodeResult, and ImageLoader.execute over the image service (execute).
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.media.MediaDataSource
import android.media.MediaMetadataRetriever
import android.net.Uri
import okio.FileHandle
import okio.Path

/** Decodes one source; fetch returns a DecodeResult. */
interface AsyncDecoder {
    suspend fun fetch(): Any?

    /** A decoder for a source of this MIME type, or null when it does not take it. */
    fun interface Factory {
        fun create(source: MediaSourceRef, mimeType: String?, options: DecodeOptions): AsyncDecoder?
    }
}

/** A source to decode: what it is (data) and, for a file, where it is. */
class MediaSourceRef(private val metadata: SourceData?, private val path: Path?) {
    fun data() = metadata

    fun getFileSystem() = FileSystems.SYSTEM

    /**
     * With no path this throws, whereas Coil's ImageSource copies the data into a file.
     */
    fun file(): Path = path ?: throw IllegalStateException("The source is not a file")
}

abstract class SourceData {
    companion object {
        /** The size to decode to (packed: width in the high 32 bits), from the target size and within maxSize. */
        @JvmStatic
        fun computeDstSize(srcWidth: Int, srcHeight: Int, target: TargetSize, scale: ScaleMode, maxSize: TargetSize): Long {
            var width = if (target === TargetSize.ORIGINAL) srcWidth else target.width.toPx(scale)
            var height = if (target === TargetSize.ORIGINAL) srcHeight else target.height.toPx(scale)
            (maxSize.width as? PixelDimension)?.let { width = minOf(width, it.px) }
            (maxSize.height as? PixelDimension)?.let { height = minOf(height, it.px) }
            return (width.toLong() shl 32) or (height.toLong() and 0xffffffffL)
        }

        /** The factor that brings the source to the destination: the larger share for FILL, the smaller for FIT, never
         * past maxSize. */
        @JvmStatic
        fun computeSizeMultiplier(srcWidth: Int, srcHeight: Int, dstWidth: Int, dstHeight: Int, scale: ScaleMode, maxSize: TargetSize): Double {
            val widthShare = dstWidth / srcWidth.toDouble()
            val heightShare = dstHeight / srcHeight.toDouble()
            var multiplier = if (scale == ScaleMode.FILL) maxOf(widthShare, heightShare) else minOf(widthShare, heightShare)
            (maxSize.width as? PixelDimension)?.let { multiplier = minOf(multiplier, it.px / srcWidth.toDouble()) }
            (maxSize.height as? PixelDimension)?.let { multiplier = minOf(multiplier, it.px / srcHeight.toDouble()) }
            return multiplier
        }
    }
}

class PathSource(@JvmField val path: MediaDataSource) : SourceData()

class AssetSource(@JvmField val fileName: String) : SourceData()

class UriSource(@JvmField val uri: Address) : SourceData() {
    constructor(uri: String) : this(Address(uri))

    /** Coil's Uri: its text. */
    class Address(@JvmField val value: String)
}

class ResourceSource(@JvmField val packageName: String, @JvmField val resId: Int) : SourceData()

/** A media data source over an open okio file handle. */
class HandleMediaDataSource(private val handle: FileHandle) : MediaDataSource() {
    override fun readAt(position: Long, buffer: ByteArray, offset: Int, size: Int) = handle.read(position, buffer, offset, size)

    override fun getSize() = handle.size()

    override fun close() = handle.close()
}

/** What a decode is asked for: the size, how to fit it, how exact, and the extras by key. */
class DecodeOptions @JvmOverloads constructor(
    @JvmField val context: Context,
    @JvmField val size: TargetSize,
    @JvmField val scale: ScaleMode,
    @JvmField val precision: SizePrecision,
    @JvmField val extras: Map<OptionKey, Any?> = emptyMap(),
)

/** An extra's key and the value it has when a request does not set it. */
class OptionKey(@JvmField val default: Any?)

object OptionUtils {
    @JvmStatic
    fun get(options: DecodeOptions, key: OptionKey): Any? = if (key in options.extras) options.extras[key] else key.default
}

object VideoFrameKeys {
    @JvmField val FRAME_OPTION = OptionKey(MediaMetadataRetriever.OPTION_CLOSEST_SYNC)
    @JvmField val FRAME_TIME_MICROS = OptionKey(-1L)
    @JvmField val FRAME_FRACTION = OptionKey(-1.0)
    @JvmField val USE_EMBEDDED_PICTURE = OptionKey(false)
    @JvmField val FRAME_INDEX = OptionKey(-1)
}

object ImageKeys {
    @JvmField val MAX_SIZE = OptionKey(Sizes.of(4096, 4096))
}

object BitmapKeys {
    @JvmField val CONFIG = OptionKey(Bitmap.Config.ARGB_8888)

    @JvmStatic
    fun configOf(options: DecodeOptions) = OptionUtils.get(options, CONFIG) as Bitmap.Config
}

sealed class Dimension {
    /** In pixels, or the extreme that lets the other side decide (FILL: the smallest, FIT: the largest). */
    fun toPx(scale: ScaleMode) = (this as? PixelDimension)?.px ?: if (scale == ScaleMode.FILL) Int.MIN_VALUE else Int.MAX_VALUE

    object Undefined : Dimension()
}

class PixelDimension(@JvmField val px: Int) : Dimension()

class TargetSize(@JvmField val width: Dimension, @JvmField val height: Dimension) {
    companion object {
        /** The source's own size. */
        @JvmField val ORIGINAL = TargetSize(Dimension.Undefined, Dimension.Undefined)
    }
}

object Sizes {
    @JvmStatic
    fun of(width: Int, height: Int) = TargetSize(PixelDimension(width), PixelDimension(height))
}

enum class ScaleMode { FILL, FIT }

enum class SizePrecision { EXACT, INEXACT }

class ImageValue(@JvmField val drawable: Drawable)

object Keys {
    @JvmStatic
    fun asImage(drawable: Drawable) = ImageValue(drawable)

    // Compose foundation's TextContextMenuKeys under this name (TextActionMenu): the keys the platform has its own
    // item ids for.
    @JvmField val CUT = Any()
    @JvmField val COPY = Any()
    @JvmField val PASTE = Any()
    @JvmField val SELECT_ALL = Any()
    @JvmField val AUTOFILL = Any()
}

class DecodeResult(@JvmField val image: ImageValue, @JvmField val isSampled: Boolean)

/** ImageLoader.execute for a content uri fitted into width x height: the memory cache first, else the first registered
 * decoder that takes the uri's MIME type (a video's is its frame); the bitmap is then kept in the memory cache. */
suspend fun ImageService.execute(uri: String, width: Int, height: Int): Bitmap {
    val key = "$uri@${width}x$height"
    memoryCache.get(key)?.let { return it }
    val mimeType = context.contentResolver.getType(Uri.parse(uri))
    val source = MediaSourceRef(UriSource(uri), null)
    val options = DecodeOptions(context, Sizes.of(width, height), ScaleMode.FIT, SizePrecision.EXACT)
    /**
     * Failures throw here, whereas ImageLoader.execute returns an ErrorResult instead.
     */
    val decoder = decoders.firstNotNullOfOrNull { it.create(source, mimeType, options) }
        ?: throw IllegalStateException("No decoder for $mimeType: $uri")
    val bitmap = ((decoder.fetch() as DecodeResult).image.drawable as BitmapDrawable).bitmap
    memoryCache.put(key, bitmap)
    return bitmap
}
