package unnamed;

/** The free tier's limits. Built by SwitchingProvider; no job calls into it yet. */
public final class UsageLimits {
    public final AppPreferences preferences;
    /**
     * This is held beside the preferences; neither is read inside this class.
     */
    public final ServerConfig serverConfig;

    public UsageLimits(AppPreferences preferences, ServerConfig serverConfig) {
        this.preferences = preferences;
        this.serverConfig = serverConfig;
    }
}
