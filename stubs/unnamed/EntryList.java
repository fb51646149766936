// Stand-in for kotlin.enums.EnumEntries (renamed): an enum's constants as a read-only list.
package unnamed;

import java.util.AbstractList;
import java.util.RandomAccess;

public final class EntryList<E> extends AbstractList<E> implements RandomAccess {
    private final E[] entries;

    // entries is the enum's values() array, in declaration order.
    public EntryList(E[] entries) {
        this.entries = entries;
    }

    @Override
    public E get(int index) {
        return this.entries[index];
    }

    @Override
    public int size() {
        return this.entries.length;
    }

    // A constant is found by its ordinal, as EnumEntries does.
    @Override
    public boolean contains(Object element) {
        if (!(element instanceof Enum)) {
            return false;
        }
        int ordinal = ((Enum) element).ordinal();
        return ordinal < this.entries.length && this.entries[ordinal] == element;
    }
}
