// Stand-in for renamed check helpers: isEqual is IntSize's equality of two packed sizes; the argument and state checks
// are Assertions'.
package unnamed;

public final class Checks extends Assertions {
    public static boolean isEqual(long a, long b) {
        return a == b;
    }

    // Guava's checkPositionIndex (ListSliceIterator): a position may equal size, the one after the last element.
    public static int positionIndex(int index, int size) {
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException("index (" + index + ") must be in 0.." + size);
        }
        return index;
    }
}
