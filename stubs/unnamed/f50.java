// Stand-in for kotlin.collections.CollectionsKt.collectionSizeOrDefault (renamed).
package unnamed;

import java.util.Collection;

public final class f50 {
    /** The size of a collection, or the given default for an iterable of unknown size. */
    public static int L(Iterable items, int defaultSize) {
        return items instanceof Collection ? ((Collection) items).size() : defaultSize;
    }
}
