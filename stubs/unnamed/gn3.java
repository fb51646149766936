// Stand-in for kotlinx.coroutines.flow.StartedEagerly (renamed): SharingStarted.Eagerly.
package unnamed;

import kotlinx.coroutines.flow.SharingStarted;

public final class gn3 {
    public static final SharingStarted a = SharingStarted.Companion.getEagerly();
}
