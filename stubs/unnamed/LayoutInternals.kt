// Stand-ins for Compose UI's layout internals (renamed): Placeable.PlacementScope, Ruler, LookaheadCapablePlaceable with
// its ruler values and observers, OwnerSnapshotObserver and the ruler-computing lambda (MeasureDelegate); the measure
// scope and result types (SizeMeasurer, ViewFactory); ModifierNodeElement and the owner of its node (SlotAdapter).
package unnamed

import androidx.collection.MutableScatterMap
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.runtime.snapshots.SnapshotStateObserver

/** Placeable.PlacementScope: what children are placed with; a ruler that no placeable set has no value. */
abstract class PlacementBase {
    open fun measureIntrinsic(ruler: RulerLine): Float = Float.NaN

    abstract fun getDensity(): Float

    abstract fun getLayoutDirection(): LayoutDirection

    abstract fun getMaxIntrinsicSize(): Int

    abstract fun getFontScale(): Float
}

/** Ruler: resolver is a derived ruler's own calculation; calculateCoordinate moves a value from one placeable's coordinates to another's. */
abstract class RulerLine {
    @JvmField
    var resolver: ((Any?, Any?) -> Any?)? = null

    abstract fun calculateCoordinate(value: Float, source: Node, target: Node): Float
}

/** The rulers a placeable set and their values, as parallel arrays. */
class ArrayPair(@JvmField val keys: Array<RulerLine>, @JvmField val values: FloatArray)

/**
 * LookaheadCapablePlaceable: a placeable that sets ruler values (rulerValues, or rulerBlock for the rulers rulerFilter
 * accepts), with one observer per ruler whose computation it watches (rulerReaders).
 */
abstract class PlaceableNode {
    @JvmField
    var rulersDisabled = false

    @JvmField
    var rulerValues: ArrayPair? = null

    @JvmField
    var rulerBlock: ((Any?, Any?) -> Any?)? = null

    @JvmField
    var rulerFilter: ((Any?) -> Any?)? = null

    @JvmField
    var rulerReaders: MutableScatterMap<Any, Any>? = null

    abstract fun getReadState(): Any?

    abstract fun recordRulerRead(node: UiComposer.Node, ruler: RulerLine)

    abstract fun getCoordinates(): Node

    abstract fun getParentPlaceable(): PlaceableNode?

    abstract fun getLayoutNode(): UiComposer.Node

    abstract fun density(): Float

    abstract fun fontScale(): Float

    abstract fun getLayoutDirection(): LayoutDirection

    abstract fun getPlacedWidth(): Int

    companion object {
        /** A state the ruler's computation read changed: its value is dropped, so the next read computes it again. */
        @JvmField
        val ON_RULER_CHANGED: (RulerObserver) -> Unit = { observer ->
            val values = observer.node.rulerValues
            val index = values?.keys?.indexOf(observer.ruler) ?: -1
            if (index >= 0) values!!.values[index] = Float.NaN
        }
    }
}

/** The scope a ruler's computation is observed under: the placeable's read state, the placeable and the ruler. */
class RulerObserver(@JvmField var state: Any?, @JvmField val node: PlaceableNode, @JvmField val ruler: RulerLine)

/** OwnerSnapshotObserver: observer records the snapshot states a block reads and reports their changes. */
class NodeSnapshotObserver(@JvmField val observer: SnapshotStateObserver)

/** The R8-merged lambda (kind 7 here) that computes a ruler: the placeable's rulerBlock run with the placeable reached and the ruler. */
class LambdaTask(
    @JvmField val block: (Any?, Any?) -> Any?,
    @JvmField val holder: kotlin.jvm.internal.Ref.ObjectRef<*>,
    @JvmField val ruler: RulerLine,
    @JvmField val kind: Byte,
) : () -> Unit {
    override fun invoke() {
        block.invoke(holder.element, ruler)
    }
}

/** IntrinsicMeasureScope: what intrinsic sizes are measured in (MeasureScope, ViewFactory, extends it). */
interface MeasureContext

/** What SizeMeasurer's height queries measure (the intrinsic measurables); nothing of it is read. */
interface MeasureInput

/** MeasureResult: what a layout call returns. */
interface MeasureOutput

/** ModifierNodeElement: getNode creates the element's node, setNode updates an existing one with the element. */
abstract class NodeElement {
    abstract fun getNode(): UiNode

    abstract fun setNode(node: UiNode)
}

/** The holder of the node SlotAdapter's element hands out (in Compose UI, the drag-and-drop manager and its root node). */
class NodeOwner(@JvmField val node: UiNode)
