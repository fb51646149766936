// Stand-in for kotlin.collections.AbstractList.IteratorImpl (renamed): in-order iteration over an EntryList.
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class EntryIterator implements Iterator {
    // R8's class-merging tag; every kind iterates the same way.
    public final byte kind;
    private final EntryList list;
    private int index;

    public EntryIterator(EntryList list, byte kind) {
        this.list = list;
        this.kind = kind;
    }

    @Override
    public boolean hasNext() {
        return this.index < this.list.size();
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return this.list.get(this.index++);
    }
}
