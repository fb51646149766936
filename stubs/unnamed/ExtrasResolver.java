// Stands in for ViewModelProviders.getDefaultCreationExtras(owner) of androidx.lifecycle.
package unnamed;

public final class ExtrasResolver {
    private ExtrasResolver() {
    }

    /** An activity supplies its default extras; any other owner gets an empty set. */
    public static ModelExtras extrasOf(StoreOwner owner) {
        if (owner instanceof BaseActivity) {
            return ((BaseActivity) owner).defaultExtras();
        }
        return new ExtrasBundle();
    }
}
