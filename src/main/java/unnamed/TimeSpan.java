/*
 * Immutable pair of start and end ticks; UNSET puts Long.MIN_VALUE + 1 in both fields.
 */
package unnamed;

public final class TimeSpan {
  public static final TimeSpan UNSET = new TimeSpan(-9223372036854775807L, -9223372036854775807L);
  public final long startTicks;
  public final long endTicks;

  public TimeSpan(long startTicks, long endTicks) {
    this.startTicks = startTicks;
    this.endTicks = endTicks;
  }
}
