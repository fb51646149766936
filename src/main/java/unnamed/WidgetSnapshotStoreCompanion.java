package unnamed;

/** WidgetSnapshotStore's companion; it holds nothing. */
public final class WidgetSnapshotStoreCompanion {
}
