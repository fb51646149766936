package unnamed;

/** Reads remote settings. Built by SwitchingProvider; no job calls into it yet. */
public final class RemoteConfigClient {
    public final HttpClient httpClient;
    public final AppPreferences preferences;

    /**
     * It only holds the client and the preferences as given.
     */
    public RemoteConfigClient(HttpClient httpClient, AppPreferences preferences) {
        this.httpClient = httpClient;
        this.preferences = preferences;
    }
}
