// Stand-in for kotlin.collections.CollectionsKt.toSet (renamed).
package unnamed;

import java.util.Set;
import kotlin.collections.CollectionsKt;

public final class CollectionsExt {
    // A read-only set in iteration order.
    public static Set toSet(Iterable items) {
        return CollectionsKt.toSet(items);
    }
}
