package unnamed;

/** Whether a library item is a still image or a video. */
public enum MediaType {
    IMAGE,
    /**
     * Adding a constant breaks every exhaustive Kotlin when over MediaType.
     */
    VIDEO
}
