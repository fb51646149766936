// Stand-in for kotlin.collections.CollectionsKt (renamed): sortedWith, toList and getOrNull (index first).
package unnamed;

import java.util.Comparator;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class e50 {
    public static List k0(Iterable items, Comparator comparator) {
        return CollectionsKt.sortedWith(items, comparator);
    }

    public static List q0(Iterable items) {
        return CollectionsKt.toList(items);
    }

    /** list.getOrNull(index): null outside the list. */
    public static Object Z(int index, List list) {
        return CollectionsKt.getOrNull(list, index);
    }
}
