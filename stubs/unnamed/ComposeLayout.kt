// Stand-in for Compose foundation-layout pieces (renamed): measure policies that name a layout node, arrangements, box scopes, constraints and layout modifiers; nothing is measured or placed.
package unnamed

import androidx.compose.ui.unit.LayoutDirection
/** MeasurePolicy: the stand-in measures nothing; a layout node takes its kind from its policy. */
abstract class MeasurePolicy(@JvmField val kind: String)

/** ColumnMeasurePolicy. */
class ArrangementPair(@JvmField val arrangement: VerticalArrangement, @JvmField val alignment: HorizontalBias) : MeasurePolicy("Column")

/** RowMeasurePolicy. */
class RowMeasure(@JvmField val arrangement: HorizontalArrangement, @JvmField val alignment: VerticalBias) : MeasurePolicy("Row"), RowMeasurePolicy

/** Box's measure policy. */
class BoxMeasure(@JvmField val alignment: AlignmentBias, @JvmField val propagateMinConstraints: Boolean) : MeasurePolicy("Box")

object Rows {
    /** rowMeasurePolicy(horizontalArrangement, verticalAlignment) */
    @JvmStatic
    fun measurePolicy(arrangement: HorizontalArrangement, alignment: VerticalBias, composer: UiComposer, changed: Int) = RowMeasure(arrangement, alignment)
}

object Boxes {
    /** maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints) */
    @JvmStatic
    fun measurePolicy(alignment: AlignmentBias, propagateMinConstraints: Boolean) = BoxMeasure(alignment, propagateMinConstraints)

    /** BoxWithConstraints(modifier, contentAlignment, content): a Box node whose content gets the host screen's density and size. */
    @JvmStatic
    fun withConstraints(modifier: UiModifier, alignment: AlignmentBias?, content: (ConstraintsScope, UiComposer, Int) -> Unit, composer: UiComposer, changed: Int) {
        // Unlike BoxWithConstraints, which passes the incoming constraints and LocalDensity, the
        // content gets the screen's full size with a font scale of 1, so its height always counts
        // as bounded.
        val metrics = composer.host.context.resources.displayMetrics
        val scope = ConstraintsScope(FixedDensity(metrics.density, 1f), (metrics.widthPixels.toLong() shl 32) or metrics.heightPixels.toLong())
        composer.emitGroup("Box", null) { content(scope, composer, changed) }
    }
}

/** Arrangement.Vertical: outPositions gets each item's top. */
interface VerticalArrangement {
    fun arrangeVertically(density: DensityInfo, totalSize: Int, sizes: IntArray, outPositions: IntArray)

    fun getSpacing(): Float
}

/** Arrangement.Horizontal: outPositions gets each item's left. */
interface HorizontalArrangement {
    fun arrangeHorizontally(density: DensityInfo, totalSize: Int, sizes: IntArray, direction: LayoutDirection, outPositions: IntArray)

    fun getSpacing(): Float
}

object Arrangements {
    /** Arrangement.Top: items one after another from the top. */
    @JvmField
    val TOP: VerticalArrangement = object : VerticalArrangement {
        override fun arrangeVertically(density: DensityInfo, totalSize: Int, sizes: IntArray, outPositions: IntArray) {
            var y = 0
            sizes.forEachIndexed { i, size -> outPositions[i] = y; y += size }
        }

        override fun getSpacing() = 0f

        override fun toString() = "Arrangement#Top"
    }
}

/** Arrangement.spacedBy's alignment lambda (R8-merged, kind 3); SpacedArrangement keeps it for equality only. */
class ArrangementAlign(@JvmField val kind: Byte)

/** Dp.equals and Dp.toString. */
object DpValues {
    @JvmStatic
    fun areEqual(a: Float, b: Float) = a.compareTo(b) == 0

    @JvmStatic
    fun format(dp: Float) = if (dp.isNaN()) "Dp.Unspecified" else "$dp.dp"
}

/** A data class's hash step for a Boolean property. */
object Hashing {
    @JvmStatic
    fun combineBoolean(hash: Int, multiplier: Int, value: Boolean) = (hash + value.hashCode()) * multiplier
}

/** BoxScopeInstance: align only tells the box where a child goes, which the stand-in never places. */
open class BoxScopes {
    fun align(modifier: UiModifier, alignment: AlignmentBias): UiModifier = modifier

    companion object {
        @JvmField
        val instance = BoxScopes()
    }
}

/** BoxWithConstraintsScope: the box's density and the constraints it was given (see ConstraintValues). */
class ConstraintsScope(@JvmField val density: DensityInfo, @JvmField val constraints: Long) : BoxScopes()

/** Constraints as the stand-in packs them: max width in the high 32 bits, max height in the low; Int.MAX_VALUE is unbounded. */
object ConstraintValues {
    @JvmStatic
    fun maxHeight(constraints: Long) = constraints.toInt()

    @JvmStatic
    fun hasBoundedHeight(constraints: Long) = maxHeight(constraints) != Int.MAX_VALUE
}

/** The modifier elements of fillMaxWidth/fillMaxSize and weight. */
class FillModifier(@JvmField val fraction: Float, @JvmField val width: Boolean, @JvmField val height: Boolean) : UiModifier

class WeightModifier(@JvmField val weight: Float, @JvmField val fill: Boolean) : UiModifier

/** WindowInsets (status or navigation bars). */
class Insets(@JvmField val name: String)

/** Modifier.clickable's element: the layout node it sits on takes its click when enabled. */
class Clickable(@JvmField val enabled: Boolean, @JvmField val onClick: ClickAction)

/** Layout-only modifiers (padding, scroll, alpha, clip, border) change nothing the stand-in shows, so they return their modifier. */
object LayoutKit {
    /** Arrangement.Center: items together in the middle. */
    @JvmField
    val center: HorizontalArrangement = object : HorizontalArrangement {
        override fun arrangeHorizontally(density: DensityInfo, totalSize: Int, sizes: IntArray, direction: LayoutDirection, outPositions: IntArray) {
            // Unlike Arrangement.Center, the layout direction is ignored and half the free space
            // is floored rather than rounded, with no reversal for right-to-left. Sizes 10 and 20
            // in 35 start at 2 and 12.
            var x = (totalSize - sizes.sum()) / 2
            sizes.forEachIndexed { i, size -> outPositions[i] = x; x += size }
        }

        override fun getSpacing() = 0f

        override fun toString() = "Arrangement#Center"
    }

    /** Modifier.padding(horizontal, vertical) */
    @JvmStatic
    fun paddingAxes(horizontal: Float, vertical: Float, defaults: Int, modifier: UiModifier) = modifier

    /** Modifier.padding(start, top, end, bottom) */
    @JvmStatic
    fun paddingSides(modifier: UiModifier, start: Float, top: Float, end: Float, bottom: Float, defaults: Int) = modifier

    /** Modifier.offset(x) */
    @JvmStatic
    fun offset(modifier: UiModifier, x: Float) = modifier

    /** Modifier.onGloballyPositioned(onPlaced): nothing is placed on the stand-in, so the callback is never called. */
    @JvmStatic
    fun onGloballyPositioned(modifier: UiModifier, onPlaced: (Any?) -> Unit) = modifier
}

object ModifierOps {
    /** rememberScrollState(): the scroll position, remembered at this call. */
    @JvmStatic
    fun rememberScroll(composer: UiComposer): IntHolder {
        val remembered = composer.rememberedValue()
        if (remembered is IntHolder) return remembered
        return IntHolder(0).also { composer.updateRememberedValue(it) }
    }

    @JvmStatic
    fun verticalScroll(modifier: UiModifier, state: IntHolder) = modifier

    @JvmStatic
    fun alpha(modifier: UiModifier, alpha: Float) = modifier
}

object ModifierExt {
    @JvmField
    val statusBars = Insets("statusBars")

    @JvmField
    val navigationBars = Insets("navigationBars")

    @JvmStatic
    fun insetsPadding(modifier: UiModifier, insets: Insets) = modifier

    @JvmStatic
    fun clip(modifier: UiModifier, shape: Shape) = modifier

    /** Modifier.clickable(enabled, onClickLabel, role, onClick) */
    @JvmStatic
    fun clickable(modifier: UiModifier, enabled: Boolean, onClickLabel: String?, role: Any?, onClick: ClickAction, defaults: Int): UiModifier =
        modifier.then(Clickable(enabled, onClick))
}

object Borders {
    @JvmStatic
    fun border(width: Float, color: Long, modifier: UiModifier, shape: Shape) = modifier
}

/** A drop shadow: blur radius (dp), colour, offset (packed DpOffset) and alpha. */
class DropShadow(@JvmField val radius: Float, @JvmField val color: Long, @JvmField val offset: Long, @JvmField val alpha: Float)

/** Modifier.dropShadow(shape, shadow): drawing only, so the modifier is unchanged. */
object Shadows {
    @JvmStatic
    fun dropShadow(modifier: UiModifier, shape: Shape, shadow: DropShadow) = modifier
}

/** RoundedCornerShape (a circle is 50 percent); its outline is bounded by the whole size. */
class RoundShape(@JvmField val corner: Float, @JvmField val percent: Boolean) : Shape {
    /**
     * This is always a rectangle over the whole size, where RoundedCornerShape's outline has
     * rounded corners.
     */
    override fun createOutline(size: Long, direction: LayoutDirection, density: DensityInfo): Shape.Result = Shape.RECTANGLE.createOutline(size, direction, density)
}

object Shapes {
    @JvmField
    val circle = RoundShape(50f, true)

    @JvmStatic
    fun rounded(corner: Float) = RoundShape(corner, false)
}
