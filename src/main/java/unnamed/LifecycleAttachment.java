/*
 * Ties a SavedStateHandle's provider to a StateRegistry for the life of a Lifecycle. attach
 * registers the provider under the key and starts observing the lifecycle. ON_DESTROY clears the
 * attached flag and stops observing, so attach can be called again afterwards. close does nothing.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class LifecycleAttachment implements LifecycleEventObserver, AutoCloseable {

    public final SavedStateHandle store;

    public final String key;

    public boolean attached;

    public LifecycleAttachment(String key, SavedStateHandle store) {
        this.key = key;
        this.store = store;
    }

    /**
     * Registers the store's provider under the key and observes the lifecycle.
     * Fails when already attached.
     */
    public final void attach(final StateRegistry lifecycleOwner,
                             final Lifecycle lifecycle) {
        if (!attached) {

            // The flag is set before anything is registered, so a repeated attach on this instance
            // takes the failing branch.
            attached = true;
            lifecycle.addObserver(this);

            lifecycleOwner.registerProvider(key, (SavedStateProvider) store.impl.savedStateProvider);
        } else {
            Check.fail("Already attached to lifecycleOwner");
        }
    }

    @Override
    public final void close() {
    }

    @Override
    public final void onStateChanged(final LifecycleOwner lc, final Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            // Resetting the flag here is what lets a later attach succeed instead of failing.
            attached = false;
            lc.getLifecycle().removeObserver(this);
        }
    }

}
