package unnamed;

/** The preferences wrapper as ServerClock names it (AppPreferences). */
public interface SettingsStore {
    void putDouble(String key, double value);

    double readDouble(String key);

    /** A missing key reads 0. */
    static double getDouble(SettingsStore store, String key) {
        // Only delegates; the zero for a missing key comes from readDouble.
        return store.readDouble(key);
    }
}
