// Stand-in for androidx.datastore.preferences.core.MutablePreferences (renamed): preference values by key.
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public final class MutablePrefs {
    private final Map<PrefKey, Object> preferencesMap;
    // Frozen prefs belong to DataStore and must not change.
    private final AtomicBoolean frozen;

    public MutablePrefs(boolean startFrozen) {
        this(new LinkedHashMap<>(), startFrozen);
    }

    public MutablePrefs(Map preferencesMap, boolean startFrozen) {
        this.preferencesMap = preferencesMap;
        this.frozen = new AtomicBoolean(startFrozen);
    }

    public void checkMutable() {
        if (this.frozen.get()) {
            throw new IllegalStateException("Do mutate preferences once returned to DataStore.");
        }
    }

    // Sets and byte arrays are copied so later changes by the caller do not leak in; null removes.
    public void putValue(PrefKey key, Object value) {
        checkMutable();
        if (value == null) {
            this.preferencesMap.remove(key);
        } else if (value instanceof Set) {
            this.preferencesMap.put(key, Collections.unmodifiableSet(new LinkedHashSet<>((Set<?>) value)));
        } else if (value instanceof byte[]) {
            byte[] bytes = (byte[]) value;
            this.preferencesMap.put(key, Arrays.copyOf(bytes, bytes.length));
        } else {
            this.preferencesMap.put(key, value);
        }
    }

    // A read-only snapshot; byte arrays are copied so callers cannot change the stored ones.
    public Map asMap() {
        LinkedHashMap<PrefKey, Object> copy = new LinkedHashMap<>();
        for (Map.Entry<PrefKey, Object> entry : this.preferencesMap.entrySet()) {
            Object value = entry.getValue();
            if (value instanceof byte[]) {
                byte[] bytes = (byte[]) value;
                value = Arrays.copyOf(bytes, bytes.length);
            }
            copy.put(entry.getKey(), value);
        }
        return Collections.unmodifiableMap(copy);
    }
}
