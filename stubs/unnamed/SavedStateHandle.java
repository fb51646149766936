// Stand-in for androidx.lifecycle.SavedStateHandle (savedstate is not served): the arguments a view model was opened with.
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class SavedStateHandle {
    public final Map<String, Object> values;

    /** No arguments: every key reads null. */
    public SavedStateHandle() {
        this(new LinkedHashMap<>());
    }

    public SavedStateHandle(Map<String, Object> values) {
        // Keeps the caller's map, not a copy as the library makes.
        this.values = values;
    }

    /** SavedStateHandle.get: the value under key, or null. */
    public Object get(String key) {
        return values.get(key);
    }

    // For LifecycleAttachment (SavedStateHandleController): the handle is its own impl, and its provider saves
    // the keys and values as two lists, as SavedStateHandle does.
    public final SavedStateHandle impl = this;
    public final SavedStateProvider savedStateProvider = this::saveState;

    private android.os.Bundle saveState() {
        android.os.Bundle state = new android.os.Bundle();
        state.putSerializable("keys", new java.util.ArrayList<>(values.keySet()));
        state.putSerializable("values", new java.util.ArrayList<>(values.values()));
        return state;
    }
}
