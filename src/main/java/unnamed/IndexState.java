package unnamed;

/** Where the media index stands. Built by ServiceFactory3; no job calls into it yet. */
public final class IndexState {
    public final AppPreferences preferences;

    public IndexState(AppPreferences preferences) {
        this.preferences = preferences;
    }
}
