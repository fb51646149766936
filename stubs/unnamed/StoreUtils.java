// Stand-in for kotlin.collections.CollectionsKt.single (renamed).
package unnamed;

import java.util.List;

public final class StoreUtils {
    public static <T> T single(List<T> list) {
        return kotlin.collections.CollectionsKt.single(list);
    }
}
