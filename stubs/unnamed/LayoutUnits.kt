// Stand-in for Compose UI layout units (renamed): Constraints(...) packed as the stand-in packs them, and the window-insets rulers, which only carry their names here since nothing is laid out.
package unnamed

object PackedConstraints {
    /** Constraints(minWidth, maxWidth, minHeight, maxHeight) with its defaults mask; as ConstraintValues reads it, only the maxima are kept. */
    @JvmStatic
    fun create(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int, defaults: Int): Long {
        val width = if (defaults and 2 != 0) Int.MAX_VALUE else maxWidth
        val height = if (defaults and 8 != 0) Int.MAX_VALUE else maxHeight
        // Compose packs all four bounds in variable-width fields.
        return (width.toLong() shl 32) or height.toLong()
    }
}

/** WindowInsetsRulers. */
interface InsetsRulers

/** RectRulers: a named set of rulers. */
class NamedRulers(@JvmField val name: String) {
    override fun toString() = name
}
