package unnamed;

/** Settings fetched from the app's server. Built by SwitchingProvider; no job calls into it yet. */
public final class ServerConfig {
    public final HttpClient httpClient;
    public final AppPreferences preferences;

    /**
     * Built by SwitchingProvider id 3 from the module's HTTP client and preferences providers.
     */
    public ServerConfig(HttpClient httpClient, AppPreferences preferences) {
        this.httpClient = httpClient;
        this.preferences = preferences;
    }
}
