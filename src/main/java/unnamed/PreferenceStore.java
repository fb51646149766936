package unnamed;

/** The preferences wrapper as the swipe limit names it (AppPreferences). */
public interface PreferenceStore extends KeyValueStore, SettingsStore {
    /**
     * Writes are made through the instance.
     */
    void putInt(String key, int value);

    /** A missing key reads false. */
    static boolean readBoolean(PreferenceStore store, String key) {
        // These statics only forward to the instance methods, for callers that hold the store as a
        // parameter.
        return store.readBoolean(key);
    }

    /** A missing key reads 0. */
    static double readDouble(PreferenceStore store, String key) {
        return store.readDouble(key);
    }
}
