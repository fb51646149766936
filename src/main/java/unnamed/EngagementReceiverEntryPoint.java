package unnamed;

/** The app component as EngagementReceiver reaches it. */
public interface EngagementReceiverEntryPoint {
}
