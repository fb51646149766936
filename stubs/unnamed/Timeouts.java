// Stand-in for the inlined OkHttp duration check (renamed): a timeout in seconds as the builder's milliseconds.
package unnamed;

public final class Timeouts {
    public static int fromSeconds(long seconds) {
        // OkHttp rejects negative or over-Integer.MAX_VALUE millisecond timeouts; this stub checks
        // nothing and the cast wraps on overflow.
        return (int) (seconds * 1000L);
    }
}
