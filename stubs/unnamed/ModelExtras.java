// Stands in for androidx.lifecycle.viewmodel.CreationExtras (and the standard keys of ViewModelProvider and SavedStateHandleSupport).
package unnamed;

import java.util.HashMap;
import java.util.Map;

/** Values a factory may use while creating a view model, looked up by key. */
public abstract class ModelExtras {
    public static final String VIEW_MODEL_KEY = "androidx.lifecycle.ViewModelProvider.ViewModelKey";
    public static final String APPLICATION_KEY = "androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.ApplicationKey";
    public static final String SAVED_STATE_REGISTRY_OWNER_KEY = "androidx.lifecycle.SavedStateHandleSupport.SavedStateRegistryOwnerKey";
    public static final String VIEW_MODEL_STORE_OWNER_KEY = "androidx.lifecycle.SavedStateHandleSupport.ViewModelStoreOwnerKey";
    public static final String DEFAULT_ARGS_KEY = "androidx.lifecycle.SavedStateHandleSupport.DefaultArgsKey";

    /**
     * Keys are strings in this stub; the library's CreationExtras keys are Key objects, and the
     * standard ones are singletons matched by identity.
     */
    public final Map<String, Object> map = new HashMap<>();

    public Object get(String key) {
        return map.get(key);
    }
}
