// Stand-in for Hilt's ActivityRetainedComponentManager (renamed): where the retained view model is stored.
package unnamed;

import androidx.lifecycle.ViewModelStoreOwner;
import photo.organizer.tem.MainActivity;

public final class RetainedComponentManager {
    public final MainActivity activity;
    public final ViewModelStoreOwner owner;

    public RetainedComponentManager(MainActivity activity) {
        this.activity = activity;
        this.owner = activity;
    }
}
