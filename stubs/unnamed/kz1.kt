// Stand-in for Compose foundation's LazyListState (renamed): the layout info it was last given, and the first
// visible item index and offset that scrollToItem sets.
package unnamed

class kz1 {
    @JvmField var layoutInfo = ListLayoutInfo(emptyList(), 0, 0)
    @JvmField var firstVisibleItemIndex = 0
    @JvmField var firstVisibleItemScrollOffset = 0

    /** layoutInfo */
    fun j(): ListLayoutInfo = layoutInfo

    /** scrollToItem(index, scrollOffset) */
    suspend fun f(index: Int, scrollOffset: Int) {
        require(index >= 0) { "Index should be non-negative ($index)" }
        firstVisibleItemIndex = index
        firstVisibleItemScrollOffset = scrollOffset
    }
}

/** LazyListLayoutInfo: l = visibleItemsInfo, m = viewportStartOffset, n = viewportEndOffset. */
class ListLayoutInfo(@JvmField val l: List<ListItemInfo>, @JvmField val m: Int, @JvmField val n: Int)

/** LazyListItemInfo: a = index, m = size. */
class ListItemInfo(@JvmField val a: Int, @JvmField val m: Int)
