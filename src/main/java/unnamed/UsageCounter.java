package unnamed;

/** Counts the user's swipes. Built by SwitchingProvider; no job calls into it yet. */
public final class UsageCounter {
    /**
     * The only field; any count is kept in these preferences, not in this object.
     */
    public final AppPreferences preferences;

    public UsageCounter(AppPreferences preferences) {
        this.preferences = preferences;
    }
}
