package unnamed;

/** The app component as BootReceiver reaches it. */
public interface BootReceiverEntryPoint {
}
