package unnamed;

/** The web-premium repository as NixoApplication injects it. */
public interface SubscriptionStore {
}
