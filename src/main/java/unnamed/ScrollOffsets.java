/*
 * Records pairs of scroll offsets. update always stores both raw arguments as pending and marks
 * the object dirty. An argument of Integer.MIN_VALUE leaves the matching stored value unchanged,
 * and reversed swaps which stored field each argument feeds.
 */
package unnamed;

public final class ScrollOffsets {
	public int storedFirst;
	public int storedSecond;
	public int pendingFirst;
	public int pendingSecond;
	public int initialFirst;
	public int initialSecond;
	public boolean reversed;
	public boolean dirty;
	
	public final void update(final int first, final int second) {
		pendingFirst = first;
		pendingSecond = second;
		dirty = true;
		// E.g. with reversed set, update(5, Integer.MIN_VALUE) sets storedSecond to 5 and keeps
		// storedFirst, while pendingSecond still receives Integer.MIN_VALUE.
		if (reversed) {
			if (second != Integer.MIN_VALUE) {
				storedFirst = second;
			}
			if (first != Integer.MIN_VALUE) {
				storedSecond = first;
			}
		} else {
			if (first != Integer.MIN_VALUE) {
				storedFirst = first;
			}
			if (second != Integer.MIN_VALUE) {
				storedSecond = second;
			}
		}
	}
}
