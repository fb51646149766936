/*
 * Base for iterators over an IndexedMap that detect outside changes by comparing the map's
 * modCount with expectedCount. hasNext only compares index with length, so it relies on
 * advanceToValid having skipped slots with negative values. remove needs an entry returned since
 * the last removal.
 */
package unnamed;

import java.nio.ByteBuffer;

public abstract class SparseArrayIterator {
    public int expectedCount;
    public int index;
    public Object map;
    public int lastReturned;

    public SparseArrayIterator() {
        // The no-argument constructor creates the shared registry on first use; later instances
        // reuse it.
        if (SharedRegistry.instance == null) {
            SharedRegistry.instance = new SharedRegistry((byte) 28);
        }
    }

    public int readShort(int offset) {
        int expectedCount = this.expectedCount;
        // On this path map is read as a ByteBuffer, lastReturned as a base position and
        // expectedCount as a bound; offsets at or beyond that bound give 0.
        if (offset < expectedCount) {
            return ((ByteBuffer) this.map).getShort(this.lastReturned + offset);
        }
        return 0;
    }

    public void checkModCount() {
        if (((IndexedMap) this.map).modCount != this.expectedCount) {
            Check.throwConcurrentModification();
        }
    }

    public void advanceToValid() {
        while (this.index < ((IndexedMap) this.map).length && ((IndexedMap) this.map).slots[this.index] < 0) {
            this.index++;
        }
    }

    public boolean hasNext() {
        return this.index < ((IndexedMap) this.map).length;
    }


    public void remove() {
        IndexedMap indexedMap = (IndexedMap) this.map;
        checkModCount();
        if (this.lastReturned != -1) {
            indexedMap.checkIsMutable();
            indexedMap.removeEntryAt(this.lastReturned);
            this.lastReturned = -1;
            // Resyncing expectedCount keeps the iterator's own removal from failing the next
            // checkModCount, and the -1 makes a second remove without next fail.
            this.expectedCount = indexedMap.modCount;
            return;
        }
        Check.fail("Call next() before removing element from the iterator.");
    }

    // Leaves the shared registry untouched.
    public SparseArrayIterator(int i) {}
}
