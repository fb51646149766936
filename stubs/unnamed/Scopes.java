// Stand-in for kotlinx.coroutines.CoroutineScope(context) (renamed).
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

/**
 * Unlike kotlinx, adds no Job when context lacks one.
 */
public final class Scopes {
    public static CoroutineScope newScope(CoroutineContext context) {
        return () -> context;
    }
}
