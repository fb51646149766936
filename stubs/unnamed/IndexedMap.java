// Stand-in for an insertion-ordered array map (renamed; kotlin's MapBuilder as SparseArrayIterator walks it, an
// ArrayMap as SkipTraceScope reads it): entries by insertion index, a removed entry's slot marked -1.
package unnamed;

import java.util.Arrays;
import java.util.Objects;

public final class IndexedMap {
    public Object[] keys;
    public Object[] values;
    // slots[i] is i while entry i is present, -1 once it is removed.
    public int[] slots;
    // Entries ever added, removed ones included: the end of the index range.
    public int length;
    // Entries present.
    public int size;
    public int modCount;
    // Set when the map is built; a built map refuses changes.
    public boolean readOnly;

    public IndexedMap(int capacity) {
        keys = new Object[capacity];
        values = new Object[capacity];
        slots = new int[capacity];
    }

    /** Sets key's value; returns the value it replaced, or null for a new key. */
    public Object put(Object key, Object value) {
        checkIsMutable();
        // A linear scan over every slot ever used, while MapBuilder and ArrayMap find keys by
        // hash.
        for (int i = 0; i < length; i++) {
            if (slots[i] >= 0 && Objects.equals(keys[i], key)) {
                Object old = values[i];
                values[i] = value;
                return old;
            }
        }
        if (length == keys.length) {
            int capacity = Math.max(4, length * 2);
            keys = Arrays.copyOf(keys, capacity);
            values = Arrays.copyOf(values, capacity);
            slots = Arrays.copyOf(slots, capacity);
        }
        keys[length] = key;
        values[length] = value;
        slots[length] = length;
        length++;
        size++;
        modCount++;
        return null;
    }

    /** The key of the index-th present entry. */
    public Object keyAt(int index) {
        return keys[slotOf(index)];
    }

    public Object valueAt(int index) {
        return values[slotOf(index)];
    }

    private int slotOf(int index) {
        for (int i = 0; i < length; i++) {
            if (slots[i] >= 0 && index-- == 0) return i;
        }
        throw new IndexOutOfBoundsException("index: " + index + ", size: " + size);
    }

    public void checkIsMutable() {
        if (readOnly) throw new UnsupportedOperationException();
    }

    /** Removes the entry at slot index; the other entries keep their slots. */
    public void removeEntryAt(int index) {
        keys[index] = null;
        values[index] = null;
        slots[index] = -1;
        size--;
        modCount++;
    }
}
