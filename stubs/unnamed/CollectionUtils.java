// Stand-in for kotlin.collections.CollectionsKt.addAll (renamed), called here with the source first.
package unnamed;

import java.util.Collection;

public final class CollectionUtils {
    public static <T> void addAll(Collection<? extends T> source, Collection<T> target) {
        target.addAll(source);
    }
}
