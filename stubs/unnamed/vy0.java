// Stand-in for kotlin.collections.EmptyList (renamed): the shared empty, read-only list.
package unnamed;

import java.util.AbstractList;
import java.util.RandomAccess;

public final class vy0 extends AbstractList<Object> implements RandomAccess {
    public static final vy0 q = new vy0();

    private vy0() {
    }

    @Override
    public Object get(int index) {
        throw new IndexOutOfBoundsException("Empty list doesn't contain element at index " + index + ".");
    }

    @Override
    public int size() {
        return 0;
    }
}
