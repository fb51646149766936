package unnamed;

public final class LifecycleAttachment implements LifecycleEventListener, AutoCloseable {

    public final StateHandle store;

    public final String key;

    public boolean attached;

    public LifecycleAttachment(String key, StateHandle store) {
        this.key = key;
        this.store = store;
    }

    /**
     * Registers the store's provider under the key and observes the lifecycle.
     * Fails when already attached.
     */
    public final void attach(final SavedStateStore lifecycleOwner,
                             final ObservableLifecycle lifecycle) {
        // The flag is set before observing so a second attach throws instead of registering the
        // provider twice under the key.
        if (!attached) {

            attached = true;
            lifecycle.addObserver(this);

            lifecycleOwner.registerProvider(key, (SavedStateProvider) store.impl.savedStateProvider);
        } else {
            ErrorUtils.throwIllegalState("Already attached to lifecycleOwner");
        }
    }

    @Override
    public final void close() {
    }

    @Override
    public final void onStateChanged(final LifecycleSource lc, final LifecycleEvent event) {
        // Only destroy detaches; after it, attach may be called again on a new lifecycle.
        if (event == LifecycleEvent.ON_DESTROY) {
            attached = false;
            lc.getLifecycle().removeObserver(this);
        }
    }

}
