package unnamed;

/** Which way a review card was swiped; rawValue is what analytics records. */
public enum SwipeDirection {
    LEFT("left"),
    RIGHT("right");

    /**
     * rawValue is the lowercase text analytics records; renaming a constant leaves it unchanged.
     */
    public final String rawValue;

    SwipeDirection(String rawValue) {
        this.rawValue = rawValue;
    }
}
