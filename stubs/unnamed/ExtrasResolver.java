// Stands in for ViewModelProviders.getDefaultCreationExtras(owner) of androidx.lifecycle.
package unnamed;

import androidx.lifecycle.ViewModelStoreOwner;

public final class ExtrasResolver {
    private ExtrasResolver() {
    }

    /** An activity supplies its default extras; any other owner gets an empty set. */
    public static ModelExtras extrasOf(ViewModelStoreOwner owner) {
        // Only activities give extras here; androidx asks any HasDefaultViewModelProviderFactory
        // owner for its default extras.
        if (owner instanceof BaseActivity) {
            return ((BaseActivity) owner).defaultExtras();
        }
        return new ExtrasBundle();
    }
}
