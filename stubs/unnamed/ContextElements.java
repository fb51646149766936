// Stand-in for kotlinx.coroutines.Dispatchers.IO as a context element (renamed).
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Dispatchers;

public final class ContextElements {
    public static final CoroutineContext dispatcherElement = Dispatchers.getIO();
}
