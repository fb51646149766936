// Stands in for androidx.savedstate.SavedStateRegistryOwner.
package unnamed;

import androidx.lifecycle.LifecycleOwner;

/** A lifecycle owner that also owns a saved-state registry. */
public interface SavedStateOwner extends LifecycleOwner {
    StateRegistry savedStateRegistry();
}
