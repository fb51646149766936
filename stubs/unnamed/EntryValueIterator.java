// Stand-in for Guava's Maps.valueIterator (renamed): the values of an iterator of map entries.
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class EntryValueIterator extends ReadOnlyIterator {
    public final Iterator entries;

    public EntryValueIterator(Iterator entries) {
        this.entries = entries;
    }

    @Override
    public boolean hasNext() {
        return entries.hasNext();
    }

    @Override
    public Object next() {
        return ((Map.Entry) entries.next()).getValue();
    }
}
