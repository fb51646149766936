// Stand-in for kotlin.collections.CollectionsKt.listOf(vararg) (renamed).
package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class jo {
    public static List v(Object[] elements) {
        return CollectionsKt.listOf(elements);
    }
}
