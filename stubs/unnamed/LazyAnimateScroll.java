// Stand-in for Compose foundation's LazyAnimateScrollKt (renamed): animateScrollToItem on a LazyLayoutScrollScope.
package unnamed;

import kotlin.coroutines.Continuation;

public final class LazyAnimateScroll {
    /**
     * LazyLayoutScrollScope.animateScrollToItem(index, scrollOffset, itemsToTeleport, density) as StateCollector calls
     * it: the list jumps to the item, as the Compose stand-in's animations jump to their target.
     */
    public static Object animateScrollToItem(ListScrollScope scope, int index, int scrollOffset, int numOfItemsForTeleport, DensityInfo density,
            Continuation<Object> continuation) {
        return scope.state.scrollToItem(index, scrollOffset, continuation);
    }
}
