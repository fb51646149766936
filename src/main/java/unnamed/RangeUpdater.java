/*
 * Reacts to a pair whose second element lists visible indices by moving the PagingWindow's range.
 * If the first visible index is in roughly the lower half of the window and the window does not
 * start at 0, the start moves back by 20. Otherwise, when the last visible index reaches the upper
 * half, the end moves forward by 20 but not past maxIndex - 1. Either move trims the window to at
 * most 1000 entries from the far side.
 */
package unnamed;

import java.util.List;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.ranges.IntRange;

public final class RangeUpdater implements SuspendFunction {
    public final int maxIndex;
    public final PagingWindow state;

    public RangeUpdater(PagingWindow state, int maxIndex) {
        this.state = state;
        this.maxIndex = maxIndex;
    }

    @Override
    public final Object updateRange(Object obj, kotlin.coroutines.Continuation continuation) {
        List list = (List) ((Pair) obj).getSecond();
        PagingWindow state;
        state = this.state;
        IntRange range = state.currentRange();
        MutableState rangeState = state.rangeState;
        int count = CollectionsKt.count(range);
        boolean isEmpty = list.isEmpty();
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // An empty list or empty range leaves the window unchanged.
        if ((isEmpty || count == 0)) {
            return unit;
        }
        int lastIndex = count - 1;
        // For a range 100..199, count is 100, lastIndex 99 and half 49, so a first visible index
        // of at most 50 triggers the backward move.
        int half = (int) (lastIndex * 0.5);
        int intValue = ((Number) CollectionsKt.first(list)).intValue();
        int intValue2 = ((Number) CollectionsKt.last(list)).intValue();
        if (intValue <= lastIndex - half) {
            int start = state.currentRange().getFirst();
            if (!state.currentRange().isEmpty()) {
                if (start > 0) {
                    int shifted = start - 20;
                    int max = Math.max(0, shifted);
                    int end = state.currentRange().getLast();
                    int span = end - max;
                    // Example: moving start 500 back to 480 with end 1600 gives 1121 entries, so
                    // end is cut to 1479 to keep 1000.
                    if (span + 1 > 1000) {
                        end = (max + 1000) - 1;
                    }
                    rangeState.setValue(new IntRange(max, end));
                    return unit;
                }
            }
        }
        // Falling through from the first branch, as when the start is already 0, still allows the
        // forward move.
        if (intValue2 < half) {
            return unit;
        }
        int end = state.currentRange().getLast();
        if (state.currentRange().isEmpty()) {
            return unit;
        }
        int limit = this.maxIndex - 1;
        if (end >= limit) {
            return unit;
        }
        int shifted = end + 20;
        int min = Math.min(limit, shifted);
        int start = state.currentRange().getFirst();
        int span = min - start;
        if (span + 1 > 1000) {
            start = ((min - 1000) + 1);
        }
        rangeState.setValue(new IntRange(start, min));
        return unit;
    }
}
