package unnamed;

/** EngagementType's companion; the receiver matches actions against EngagementType.entries itself. */
public final class EngagementTypeLookup {
}
