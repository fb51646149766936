// Stands in for androidx.lifecycle.ViewModelStoreOwner under the name the app uses.
package unnamed;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

/** Owns a ModelStore; also a real ViewModelStoreOwner so lifecycle code accepts it. */
public interface StoreOwner extends ViewModelStoreOwner {
    ModelStore viewModelStore();

    @Override
    default ViewModelStore getViewModelStore() {
        return viewModelStore();
    }
}
