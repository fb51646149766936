// Stand-in for Compose foundation's LazyLayoutScrollScope (renamed; kind 0 is LazyListState's): the list a scroll { }
// block moves, with the block's ScrollScope.
package unnamed

import androidx.compose.foundation.gestures.ScrollScope

class ListScrollScope(@JvmField val scrollScope: ScrollScope, @JvmField val state: ListState, @JvmField val kind: Byte)
