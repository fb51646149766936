// Stand-in for kotlin.collections.EmptyMap (renamed): the shared empty, read-only map.
package unnamed;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.Set;

public final class wy0 extends AbstractMap<Object, Object> {
    public static final wy0 q = new wy0();

    private wy0() {
    }

    @Override
    public Set<Entry<Object, Object>> entrySet() {
        return Collections.emptySet();
    }
}
