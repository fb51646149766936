package unnamed

/** The window of list positions loaded at once; RangeUpdater moves it as the visible items near either end. */
class PagingWindow(initial: IntRange) {
    @JvmField val rangeState: MutableState = MutableValueState(initial)

    /**
     * The cast assumes rangeState only ever holds an IntRange.
     */
    fun currentRange(): IntRange = rangeState.getValue() as IntRange
}
