package unnamed;

/** Sent to the review screen after each swipe with the free swipes left. */
public final class SwipesRemainingEvent {
    public final int remaining;

    /**
     * The free swipes left after this swipe, as computed by the sender.
     */
    public SwipesRemainingEvent(int remaining) {
        this.remaining = remaining;
    }
}
