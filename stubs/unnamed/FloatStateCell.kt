// Stand-in for androidx.compose.runtime.MutableFloatState (renamed): a float value that is read and set.
package unnamed

/**
 * A plain volatile field, with no snapshot isolation or recomposition, unlike Compose's
 * MutableFloatState.
 */
class FloatStateCell(initial: Float) {
    // Volatile because the blink coroutine writes it while drawing reads it from another thread.
    @Volatile
    private var value: Float = initial

    fun get(): Float = value

    fun set(value: Float) {
        this.value = value
    }

    /** floatValue, the name Java reads it by (getFloatValue). */
    val floatValue: Float
        get() = value
}
