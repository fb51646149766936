// Stand-in for the inlined OkHttp duration conversion (renamed): seconds to the builder's milliseconds.
package unnamed;

public final class Durations {
    public static int secondsToMillis(long seconds) {
        return Timeouts.fromSeconds(seconds);
    }
}
