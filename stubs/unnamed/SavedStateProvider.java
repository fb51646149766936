// Stands in for androidx.savedstate.SavedStateRegistry.SavedStateProvider.
package unnamed;

import android.os.Bundle;

/** Supplies the state a component wants back after the activity is recreated. */
public interface SavedStateProvider {
    Bundle saveState();
}
