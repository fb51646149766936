package unnamed;

/** Usage counters kept in the preferences. Built by SwitchingProvider; no job calls into it yet. */
public final class Telemetry {
    /**
     * The only field; any counter lives in these preferences, not in this object.
     */
    public final AppPreferences preferences;

    public Telemetry(AppPreferences preferences) {
        this.preferences = preferences;
    }
}
