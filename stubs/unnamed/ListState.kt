// Stand-in for Compose foundation's LazyListState (renamed): the layout info it was last given, and the first
// visible item index and offset that scrollToItem sets. Also LazyListMeasureResult, the layout info.
package unnamed

class ListState {
    /** A state, so that what reads the layout info follows its changes. */
    @JvmField val layoutInfoState = MutableValueState(ListLayoutInfo(emptyList(), 0, 0))
    @JvmField var firstVisibleItemIndex = 0
    @JvmField var firstVisibleItemScrollOffset = 0

    fun layoutInfo(): ListLayoutInfo = layoutInfoState.getValue() as ListLayoutInfo

    suspend fun scrollToItem(index: Int, scrollOffset: Int) {
        require(index >= 0) { "Index should be non-negative ($index)" }
        // Layout info is left unchanged; LazyListState remeasures to the new item.
        firstVisibleItemIndex = index
        firstVisibleItemScrollOffset = scrollOffset
    }
}

/** LazyListLayoutInfo; density is the one it was measured at. */
class ListLayoutInfo(
    @JvmField val visibleItemsInfo: List<ListItemInfo>,
    @JvmField val viewportStartOffset: Int,
    @JvmField val viewportEndOffset: Int,
    @JvmField val density: DensityInfo = FixedDensity(1f, 1f),
)

/** LazyListItemInfo. */
class ListItemInfo(@JvmField val index: Int, @JvmField val size: Int)
