// Stand-in for kotlin.ranges.IntProgressionIterator (renamed): its hasNext flag is the field s.
package unnamed;

import java.util.NoSuchElementException;

public final class np1 extends gp1 {
    public final int step;
    public final int finalElement;
    public boolean s;
    public int next;

    public np1(int first, int last, int step) {
        this.step = step;
        this.finalElement = last;
        this.s = step > 0 ? first <= last : first >= last;
        this.next = s ? first : last;
    }

    @Override
    public boolean hasNext() {
        return s;
    }

    @Override
    public int nextInt() {
        int value = next;
        if (value == finalElement) {
            if (!s) {
                throw new NoSuchElementException();
            }
            s = false;
        } else {
            next += step;
        }
        return value;
    }
}
