// Stand-in for Compose foundation's AnchoredDraggableState and DraggableAnchors (renamed): the value it rests at, a drag's target, its offset and anchors; ValueResolver derives the rest.
package unnamed

import kotlin.math.abs

/** DraggableAnchors: each value's position. */
class Anchors(private val positions: Map<Any?, Float>) {
    /** NaN for a value with no anchor. */
    fun positionOf(value: Any?): Float = positions[value] ?: Float.NaN

    /** The nearest anchor at or above position (searchUpwards) or at or below it; null when none lies that way. */
    fun closestAnchor(position: Float, searchUpwards: Boolean): Any? =
        positions.entries.filter { if (searchUpwards) it.value >= position else it.value <= position }
            .minByOrNull { abs(it.value - position) }?.key
}

class AnchoredState(initialValue: Any?, @JvmField var anchors: Anchors) {
    @JvmField
    val currentValue = MutableValueState(initialValue)

    /** The value an animation or drag is heading to; null when none is. */
    @JvmField
    val dragTarget = MutableValueState(null)

    /** NaN until the anchors are laid out. */
    @JvmField
    val offset = FloatStateCell(Float.NaN)

    /** derivedStateOf: recomputed from the other states on each read. */
    @JvmField
    val targetValue = ValueState { ValueResolver(this, 0).create() }

    fun anchors(): Anchors = anchors

    /**
     * The value a drag released at offset settles at: the next anchor the way it moved once it is past half the way
     * there (the default positional threshold); the stand-in has no velocity threshold.
     */
    fun computeTarget(offset: Float, velocity: Float, current: Any?): Any? {
        val from = anchors.positionOf(current)
        if (from == offset || from.isNaN()) return current
        val next = anchors.closestAnchor(offset, from < offset) ?: return current
        return if (abs(offset - from) >= abs(anchors.positionOf(next) - from) / 2) next else current
    }
}
