// Stand-in for kotlin.collections.EmptySet (renamed): the shared empty, read-only set.
package unnamed;

import java.util.AbstractSet;
import java.util.Collections;
import java.util.Iterator;

public final class az0 extends AbstractSet<Object> {
    public static final az0 q = new az0();

    private az0() {
    }

    @Override
    public Iterator<Object> iterator() {
        return Collections.emptyIterator();
    }

    @Override
    public int size() {
        return 0;
    }
}
