// Stand-in name for kotlinx.coroutines.channels.BufferOverflow (renamed): its values under the renamed class.
package unnamed;

import kotlinx.coroutines.channels.BufferOverflow;

public final class wx {
    public static final BufferOverflow SUSPEND = BufferOverflow.SUSPEND;
    public static final BufferOverflow DROP_OLDEST = BufferOverflow.DROP_OLDEST;
    public static final BufferOverflow DROP_LATEST = BufferOverflow.DROP_LATEST;
}
