package unnamed;

/** Where the widget tutorial was opened from; no caller names a source yet. */
public enum TutorialSource {
    /**
     * The enum declares no constants, so values() returns an empty array.
     */
    ;

    public final String key;

    TutorialSource(String key) {
        this.key = key;
    }
}
