// Stand-in for Compose foundation's LazyLayoutScrollScope (renamed; kind 0 is LazyListState's): the list a scroll { }
// block moves, with the block's ScrollScope (bh3). ov0 is Kotlin's error helper, Check.
package unnamed

import androidx.compose.foundation.gestures.ScrollScope

typealias bh3 = ScrollScope
typealias ov0 = Check

class gz1(@JvmField val scrollScope: bh3, @JvmField val state: kz1, @JvmField val kind: Byte)
