// Stand-in for kotlin.ranges.RangesKt.until (renamed): the ints from start up to, not including, end.
package unnamed;

public final class li2 {
    public static Iterable<Integer> B(int start, int end) {
        // Like IntRange.EMPTY when nothing lies below end.
        if (end <= Integer.MIN_VALUE) {
            return () -> new np1(1, 0, 1);
        }
        return () -> new np1(start, end - 1, 1);
    }
}
