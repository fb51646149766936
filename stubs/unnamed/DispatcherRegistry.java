// Stand-in for kotlinx.coroutines.Dispatchers.Default (renamed).
package unnamed;

import kotlinx.coroutines.Dispatchers;

public final class DispatcherRegistry {
    public static final DefaultDispatcher defaultDispatcher = new DefaultDispatcher(Dispatchers.getDefault());
}
