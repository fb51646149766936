// Stand-in for kotlinx.coroutines.CoroutineScope(context) (renamed).
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class Scopes {
    public static ObservableStore newScope(CoroutineContext context) {
        return () -> context;
    }
}
