// Stand-in for kotlin.ranges.IntRange (renamed): a range of list positions (ModalTask's case 6 holds the nearest
// range of a lazy list; RangeUpdater moves a window), built as IntProgression(first, last, step) with fields Java reads.
package unnamed;

import kotlin.ranges.IntProgression;

public final class Source2 extends IntProgression {
    public final int first;
    public final int last;

    public Source2(int first, int last, int step) {
        super(first, last, step);
        this.first = getFirst();
        this.last = getLast();
    }
}
