// Stand-in for kotlin.collections.SetsKt.plus and the unordered set hash (renamed).
package unnamed;

import java.util.Set;
import kotlin.collections.SetsKt;

public final class SetUtils {
    // A new LinkedHashSet: the set's elements in order, then element if it is not already there.
    public static Set plus(Set set, Object element) {
        return SetsKt.plus(set, element);
    }

    // The Set.hashCode contract: the sum of the element hashes.
    public static int hashOf(Set set) {
        int hash = 0;
        for (Object element : set) {
            hash += element == null ? 0 : element.hashCode();
        }
        return hash;
    }
}
