// Stand-in for androidx.datastore.preferences.core.Preferences.Key (renamed): a preference name.
package unnamed;

public final class PrefKey {
    public final String name;

    public PrefKey(String name) {
        this.name = name;
    }

    // Keys match by name alone, whatever value type they are used with.
    @Override
    public boolean equals(Object other) {
        return other instanceof PrefKey && this.name.equals(((PrefKey) other).name);
    }

    @Override
    public int hashCode() {
        return this.name.hashCode();
    }

    @Override
    public String toString() {
        return this.name;
    }
}
