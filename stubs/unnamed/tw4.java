// Stand-in for kotlinx.coroutines.channels.ChannelKt (renamed): Channel(capacity, onBufferOverflow).
package unnamed;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.ChannelKt;

public final class tw4 {
    /** The middle argument is Channel$default's mask of defaulted arguments; only onUndeliveredElement is left out. */
    public static um3 w(int capacity, int defaultsMask, BufferOverflow onBufferOverflow) {
        return new um3(ChannelKt.Channel(capacity, onBufferOverflow, null));
    }
}
