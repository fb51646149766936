package unnamed;

/** ServerClock's companion; it holds nothing. */
public final class ServerClockCompanion {
}
