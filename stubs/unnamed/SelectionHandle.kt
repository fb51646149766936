// Stand-in for Compose foundation's SelectionHandle pieces (renamed) that ToggleContent, its content, calls: the offset provider, the handle icon, Arrangement.Absolute, the Row policy, DpSize and the node-updater names it gives the composer stand-in's parts.
package unnamed

import androidx.compose.ui.unit.LayoutDirection
/** OffsetProvider: the handle's position, a packed Offset. */
fun interface InteractionState {
    fun provide(): Long
}

/** The iconVisible lambda (R8-merged, kinds 0 and 1 alike): the handle shows while its offset is specified. */
class ToggleClickAction(private val source: InteractionState, @Suppress("UNUSED_PARAMETER") kind: Byte) : ProvidedValueFactory {
    // Offset.Unspecified packs two NaN halves.
    override fun create(): Any = source.provide() != 0x7FC000007FC00000L
}

/** SelectionHandleIcon: one node on the composer stand-in; whether it shows is a matter of drawing. */
object ToggleIcon {
    @JvmStatic
    fun render(changed: Int, iconVisible: ProvidedValueFactory, composer: LayoutHost, modifier: UiModifier, isLeft: Boolean) =
        (composer as UiComposer).emit(if (isLeft) "SelectionHandle(left)" else "SelectionHandle(right)", null, null, null)
}

/** Arrangement.Absolute.Right or Left: children together at that side whatever the layout direction. */
class ToggleArrangement(private val right: Boolean) : HorizontalArrangement {
    override fun arrangeHorizontally(density: DensityInfo, totalSize: Int, sizes: IntArray, direction: LayoutDirection, outPositions: IntArray) {
        var x = if (right) totalSize - sizes.sum() else 0
        sizes.forEachIndexed { i, size -> outPositions[i] = x; x += size }
    }

    override fun getSpacing() = 0f

    override fun toString() = if (right) "AbsoluteArrangement#Right" else "AbsoluteArrangement#Left"
}

object ToggleArrangements {
    @JvmField
    val SELECTED = ToggleArrangement(true)

    @JvmField
    val UNSELECTED = ToggleArrangement(false)
}

/** RowMeasurePolicy's type; RowMeasure is the one policy. */
interface RowMeasurePolicy

object RowPolicies {
    @JvmStatic
    fun create(arrangement: HorizontalArrangement, alignment: VerticalBias, composer: LayoutHost, changed: Int): RowMeasurePolicy =
        Rows.measurePolicy(arrangement, alignment, composer as UiComposer, changed)
}

/** DpSize's width (high 32 bits) and height (low 32 bits), both float bits. */
object DpSizes {
    @JvmStatic
    fun width(size: Long) = Float.fromBits((size ushr 32).toInt())

    @JvmStatic
    fun height(size: Long) = Float.fromBits(size.toInt())
}

/** Updater.set and the key-hash reconcile under ToggleContent's names (see ComposeSupport). */
object NodeUpdater {
    @JvmStatic
    fun set(setter: NodeSetter, composer: LayoutHost, value: Any?) = ComposeSupport.update(setter, composer as UiComposer, value)

    @JvmStatic
    fun applyHashUpdate(composer: LayoutHost) = ComposeSupport.reconcileKeyHash(composer as UiComposer)
}

/** Composer.Empty's type; SlotMarker is it. */
interface EmptyMarker

object ComposerDefaults {
    @JvmField
    val EMPTY: EmptyMarker = SlotMarkers.EMPTY
}

/** The Modifier companion (the empty modifier) under ToggleContent's name. */
class ModifierRoot {
    companion object {
        @JvmField
        val INSTANCE: UiModifier = EmptyModifier.INSTANCE
    }
}
