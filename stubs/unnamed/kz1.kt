// Stand-in for Compose foundation's LazyListState (renamed): the layout info it was last given, and the first
// visible item index and offset that scrollToItem sets. Also LazyListMeasureResult (ez1), the layout info.
package unnamed

class kz1 {
    /** layoutInfoState: a state, so that what reads the layout info follows its changes. */
    @JvmField val f = MutableValueState(ListLayoutInfo(emptyList(), 0, 0))
    @JvmField var firstVisibleItemIndex = 0
    @JvmField var firstVisibleItemScrollOffset = 0

    /** layoutInfo */
    fun j(): ListLayoutInfo = f.getValue() as ListLayoutInfo

    /** scrollToItem(index, scrollOffset) */
    suspend fun f(index: Int, scrollOffset: Int) {
        require(index >= 0) { "Index should be non-negative ($index)" }
        firstVisibleItemIndex = index
        firstVisibleItemScrollOffset = scrollOffset
    }
}

typealias ez1 = ListLayoutInfo

/** LazyListLayoutInfo: l = visibleItemsInfo, m = viewportStartOffset, n = viewportEndOffset, i = the density it was measured at. */
class ListLayoutInfo(
    @JvmField val l: List<ListItemInfo>,
    @JvmField val m: Int,
    @JvmField val n: Int,
    @JvmField val i: DensityInfo = FixedDensity(1f, 1f),
)

/** LazyListItemInfo: a = index, m = size. */
class ListItemInfo(@JvmField val a: Int, @JvmField val m: Int)
