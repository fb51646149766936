// Stand-in for androidx.datastore.preferences.core.Preferences.Pair (renamed): a key and its value.
package unnamed;

public final class PreferencePair {
    public final PrefKey key;
    public final Object value;

    public PreferencePair(PrefKey key, Object value) {
        this.key = key;
        this.value = value;
    }
}
