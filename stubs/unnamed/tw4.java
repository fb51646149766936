// Stand-in for kotlinx.coroutines.channels.ChannelKt (renamed): Channel(capacity, onBufferOverflow).
package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.ChannelKt;

public final class tw4 {
    /** The middle argument is Channel$default's mask of defaulted arguments; only onUndeliveredElement is left out. */
    public static um3 w(int capacity, int defaultsMask, BufferOverflow onBufferOverflow) {
        return new um3(ChannelKt.Channel(capacity, onBufferOverflow, null));
    }

    /**
     * LazyLayoutScrollScope.animateScrollToItem(index, scrollOffset, itemsToTeleport, density) as StateCollector calls
     * it: the list jumps to the item, as the Compose stand-in's animations jump to their target.
     */
    public static Object A(ListScrollScope scope, int index, int scrollOffset, int numOfItemsForTeleport, DensityInfo density,
            Continuation<Object> continuation) {
        return scope.state.scrollToItem(index, scrollOffset, continuation);
    }
}
