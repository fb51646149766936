package unnamed;

/** Handed to the premium screen's model; nothing calls into it yet. */
public final class SyncCoordinator {
}
