package unnamed

/** The window of list positions loaded at once; RangeUpdater moves it as the visible items near either end. */
class PagingWindow(initial: Source2) {
    @JvmField val rangeState: MutableState = MutableValueState(initial)

    fun currentRange(): Source2 = rangeState.getValue() as Source2
}
