package unnamed;

/** How much of the photo library the user let the app read. */
public enum PhotoAccessStatus {
    AUTHORIZED("authorized"),
    LIMITED("limited"),
    DENIED("denied"),
    NOT_DETERMINED("not_determined");

    /**
     * The lowercase form of each constant's name.
     */
    public final String key;

    PhotoAccessStatus(String key) {
        this.key = key;
    }
}
