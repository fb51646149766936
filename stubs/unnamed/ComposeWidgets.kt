// Stand-in for Compose UI/Material3 content pieces (renamed): colours, text style and units, BasicText, Image, Icon, vector icons, the progress indicator and composition locals; each composable emits one node on the composer stand-in, nothing is drawn.
package unnamed

import android.content.res.Resources
import kotlin.math.roundToInt

/** Color: a boxed value, and Color's constants and copy(alpha) on packed longs (ARGB in the high 32 bits, as Compose packs sRGB). */
class Colors(@JvmField val value: Long) {
    companion object {
        /** Color.Unspecified */
        @JvmField
        val DEFAULT = 16L

        @JvmField
        val black = of(0xFF000000)

        @JvmField
        val white = of(0xFFFFFFFF)

        /** Color(argb) */
        @JvmStatic
        fun of(argb: Long): Long = argb shl 32

        /** color.copy(alpha = alpha) */
        @JvmStatic
        fun withAlpha(alpha: Float, color: Long): Long = of(((alpha * 255).roundToInt().toLong() shl 24) or ((color ushr 32) and 0xFFFFFF))
    }
}

/** TextUnit: Unspecified and n.sp, packed as Compose packs them (unit type high, float bits low). */
object TextUnits {
    @JvmField
    val UNSPECIFIED = 0x7FC00000L

    @JvmStatic
    fun sp(value: Int): Long = 0x1_0000_0000L or (value.toFloat().toRawBits().toLong() and 0xFFFFFFFFL)
}

class FontWeights(@JvmField val weight: Int) {
    companion object {
        @JvmField
        val bold = FontWeights(700)
    }
}

/** TextAlign (3 is Center). */
class TextAlignment(@JvmField val value: Int)

/** TextStyle, with the fields the stand-in keeps: colour, font size and weight. */
class Style(@JvmField val color: Long, @JvmField val fontSize: Long, @JvmField val fontWeight: FontWeights?) {
    fun getColor() = color

    /** The other style's specified values win. */
    fun merge(other: Style?): Style = if (other == null) this else Style(
        if (other.color != Colors.DEFAULT) other.color else color,
        if (other.fontSize != TextUnits.UNSPECIFIED) other.fontSize else fontSize,
        other.fontWeight ?: fontWeight,
    )

    companion object {
        /** style.copy(color, fontSize, letterSpacing, textAlign, lineHeight), with its defaults mask; an unspecified size keeps the style's. */
        @JvmStatic
        fun copy(style: Style, color: Long, fontSize: Long, letterSpacing: Long, textAlign: Int, lineHeight: Long, defaults: Int) =
            Style(color, if (fontSize != TextUnits.UNSPECIFIED) fontSize else style.fontSize, style.fontWeight)
    }
}

/** BasicText: a Text node with the string. */
object SurfaceRenderer {
    @JvmStatic
    fun render(text: String, modifier: UiModifier, style: Style, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, color: Any?, composer: LayoutHost, changed: Int, defaults: Int) =
        (composer as UiComposer).emit("Text", text, null, null)
}

/** painterResource(id) */
class ImagePainter(@JvmField val resourceId: Int)

object Painters {
    @JvmStatic
    fun painterResource(id: Int, composer: UiComposer) = ImagePainter(id)
}

/** ContentScale */
class ScaleModes(@JvmField val name: String) {
    companion object {
        @JvmField
        val crop = ScaleModes("Crop")
    }
}

/** Image(painter, contentDescription, ...): an Image node with its description. */
object Images {
    @JvmStatic
    fun image(painter: ImagePainter, modifier: UiModifier?, contentDescription: String?, scale: ScaleModes?, alpha: Float, colorFilter: Any?, composer: UiComposer, changed: Int, defaults: Int) =
        composer.emit("Image", null, contentDescription, null)
}

/** ImageVector: its name and path data (one SVG-like command per entry). */
class VectorIcon(@JvmField val name: String, @JvmField val paths: List<List<String>>)

/** ImageVector.Builder */
class IconBuilder(
    @JvmField val name: String, defaultWidth: Float, defaultHeight: Float, viewportWidth: Float, viewportHeight: Float,
    tintColor: Long, tintBlendMode: Int, autoMirror: Boolean, defaults: Int,
) {
    private val paths = ArrayList<List<String>>()

    fun build() = VectorIcon(name, paths)

    companion object {
        /** Builder.addPath(pathData, fill = brush) */
        @JvmStatic
        fun addPath(builder: IconBuilder, nodes: ArrayList<*>, fill: SolidBrush) {
            builder.paths.add(nodes.map { it.toString() })
        }
    }
}

/** PathBuilder: each call adds its command. */
class PathCommands(@Suppress("UNUSED_PARAMETER") kind: Byte) {
    @JvmField
    val nodes = ArrayList<String>()

    private fun add(command: Char, vararg values: Float) {
        nodes.add(command + values.joinToString(","))
    }

    fun moveTo(x: Float, y: Float) = add('M', x, y)
    fun lineTo(x: Float, y: Float) = add('L', x, y)
    fun lineToRelative(dx: Float, dy: Float) = add('l', dx, dy)
    fun horizontalLineToRelative(dx: Float) = add('h', dx)
    fun verticalLineToRelative(dy: Float) = add('v', dy)
    fun curveTo(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) = add('C', x1, y1, x2, y2, x3, y3)
    fun curveToRelative(dx1: Float, dy1: Float, dx2: Float, dy2: Float, dx3: Float, dy3: Float) = add('c', dx1, dy1, dx2, dy2, dx3, dy3)
    fun reflectiveCurveTo(x1: Float, y1: Float, x2: Float, y2: Float) = add('S', x1, y1, x2, y2)
    fun reflectiveCurveToRelative(dx1: Float, dy1: Float, dx2: Float, dy2: Float) = add('s', dx1, dy1, dx2, dy2)
    fun close() = add('Z')
}

object PathDefaults {
    /** PathFillType.NonZero */
    @JvmField
    val fillType = 0
}

class SolidBrush(@JvmField val color: Long)

/** The build-once caches of the paywall's two inlined icons (R8 put the second on an unrelated class). */
object InclusiveIcon {
    @JvmField
    var cached: VectorIcon? = null
}

object SpUnits {
    @JvmField
    var videoLibraryIcon: VectorIcon? = null
}

/** Icon(imageVector, contentDescription, modifier, tint): an Image node; an icon given no description is shown by its vector's name. */
object IconViews {
    @JvmStatic
    fun icon(icon: VectorIcon, contentDescription: String?, modifier: UiModifier, tint: Long, composer: UiComposer, changed: Int) =
        composer.emit("Image", null, contentDescription ?: icon.name, null)
}

/** CircularProgressIndicator: a Progress node. */
object Progress {
    @JvmStatic
    fun indicator(modifier: UiModifier?, color: Long, strokeWidth: Float, trackColor: Long, strokeCap: Int, gapSize: Float, composer: UiComposer, changed: Int, defaults: Int) =
        composer.emit("Progress", null, null, null)
}

object ProgressDefaults {
    /** Material3's baseline primary colour. */
    @JvmField
    val color = Colors.of(0xFF6750A4)
}

/** A CompositionLocal with its default; the stand-in provides none, so reading one gives the default. */
class ThemeColorSet(@JvmField val defaultValue: ProvidedValueFactory, @Suppress("UNUSED_PARAMETER") kind: Byte) {
    /** local provides value */
    fun provide(value: Any?) = Pair(this, value)
}

/**
 * LocalDensity read without a provider throws in Compose, while here its default gives the
 * system's density and font scale.
 */
object ContentLocals {
    /** LocalContentColor, black by default. */
    @JvmField
    val CONTENT_COLOR = ThemeColorSet({ Colors(Colors.black) }, 0)

    /** LocalDensity: the screen's density and font scale. */
    @JvmField
    val DENSITY = ThemeColorSet({ Resources.getSystem().let { FixedDensity(it.displayMetrics.density, it.configuration.fontScale) } }, 0)
}

/** CompositionLocalProvider(value, content): runs the content (the stand-in keeps no provided values). */
object IconRenderer {
    @JvmStatic
    fun render(provided: Any?, content: ContentLambda, composer: LayoutHost, changed: Int) = content.invoke(composer as UiComposer, changed)
}

/** The restart lambdas of ProvideTextStyle and Text: the arguments to compose them again with (the stand-in recomposes from the root). */
class IconContentBlock(@JvmField val style: Style?, @JvmField val changed: Int)

class StyledSurfaceBlock(vararg arguments: Any?) {
    @JvmField
    val arguments = arguments.toList()
}
