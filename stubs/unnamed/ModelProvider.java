// Stands in for androidx.lifecycle.ViewModelProvider (store + factory + default extras).
package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;

/** Gives the view model kept in the store under a key, creating and storing it on first use. */
public final class ModelProvider {
    public final ViewModelStore store;
    public final ModelFactory factory;
    public final ModelExtras extras;

    public ModelProvider(ViewModelStore store, ModelFactory factory, ModelExtras extras) {
        this.store = store;
        this.factory = factory;
        this.extras = extras;
    }

    public ViewModel get(KClassRef modelClass, String key) {
        ViewModel existing = store.get(key);
        if (modelClass.jClass.isInstance(existing)) {
            return existing;
        }
        // The factory also learns which key it builds for, as with the library's VIEW_MODEL_KEY.
        ExtrasBundle withKey = new ExtrasBundle(extras);
        withKey.set(ModelExtras.VIEW_MODEL_KEY, key);
        ViewModel created = factory.create(modelClass, withKey);
        // put() clears a model of another class that held the key before.
        store.put(key, created);
        return created;
    }
}
