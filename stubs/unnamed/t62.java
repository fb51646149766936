// Stand-in for kotlin.collections.MapsKt (renamed): mapOf(pairs), toMap and mapCapacity.
package unnamed;

import java.util.Map;

import kotlin.collections.MapsKt;

public final class t62 {
    public static Map N(ValuePair[] pairs) {
        return MapUtils.mapOf(pairs);
    }

    /** A read-only copy, so later changes to the source do not show through. */
    public static Map Q(Map map) {
        return MapsKt.toMap(map);
    }

    /** The HashMap capacity that holds expectedSize entries without rehashing. */
    public static int M(int expectedSize) {
        return MapsKt.mapCapacity(expectedSize);
    }
}
