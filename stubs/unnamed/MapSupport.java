// Stand-in for Guava's Maps.equalsImpl (renamed): a map equals another map with the same entries.
package unnamed;

import java.util.Map;

public final class MapSupport {
    public static boolean mapsEqual(Object other, Map map) {
        return map == other || other instanceof Map && map.entrySet().equals(((Map) other).entrySet());
    }
}
