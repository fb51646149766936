package unnamed;

/** What the review screen shows: a spinner, the permission request, the cards, or the done view. */
public enum ReviewScreenState {
    /**
     * Order matches the summary above: spinner, permission request, cards, done view.
     */
    LOADING,
    DENIED,
    READY,
    EMPTY
}
