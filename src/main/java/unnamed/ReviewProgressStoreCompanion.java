package unnamed;

/** ReviewProgressStore's companion; it holds nothing. */
public final class ReviewProgressStoreCompanion {
}
