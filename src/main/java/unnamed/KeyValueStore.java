package unnamed;

/** The preferences wrapper as the launch code and the receivers name it (AppPreferences). */
public interface KeyValueStore {
    void putBoolean(String key, boolean value);

    boolean readBoolean(String key);

    void putLong(String key, long value);

    long readLong(String key);

    /**
     * After removal the key reads as missing: false from getBoolean, 0 from getLong.
     */
    void remove(String key);

    /** A missing key reads false. */
    static boolean getBoolean(KeyValueStore store, String key) {
        return store.readBoolean(key);
    }

    /** A missing key reads 0. */
    static long getLong(KeyValueStore store, String key) {
        return store.readLong(key);
    }
}
