package unnamed;

/** Creates the app component on first use and hands out that one instance afterwards. */
public final class LazyComponentManager {
    public final ComponentSupplier supplier;
    /**
     * volatile, so a thread that skips the lock sees the fully built component.
     */
    private volatile Object component;

    public LazyComponentManager(ComponentSupplier supplier) {
        this.supplier = supplier;
    }

    public Object component() {
        if (component == null) {
            synchronized (this) {
                // Checked again under the lock, so only one thread builds it.
                if (component == null) {
                    component = supplier.get();
                }
            }
        }
        return component;
    }
}
