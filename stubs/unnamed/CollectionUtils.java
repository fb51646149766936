// Stand-in for kotlin.collections.CollectionsKt.addAll (renamed): the target first, then the elements.
package unnamed;

import java.util.Collection;
import java.util.List;

public final class CollectionUtils {
    public static <T> void addAll(Collection<T> target, Collection<? extends T> source) {
        target.addAll(source);
    }

    // count, first and last (CollectionsKt, renamed), as RangeUpdater reads its window and the visible items.
    public static int count(Iterable<?> items) {
        return kotlin.collections.CollectionsKt.count(items);
    }

    public static Object first(List<?> items) {
        return kotlin.collections.CollectionsKt.first(items);
    }

    public static Object last(List<?> items) {
        return kotlin.collections.CollectionsKt.last(items);
    }
}
