// Stands in for androidx.savedstate.ViewTreeSavedStateRegistryOwner.get.
package unnamed;

import android.view.View;

import photo.organizer.tem.R;

public final class SavedStateOwnerTree {
    private SavedStateOwnerTree() {
    }

    /** The saved-state owner tagged on the view or its nearest tagged ancestor, or null. */
    public static SavedStateOwner find(View view) {
        return LifecycleOwnerTree.nearestTag(view, R.id.view_tree_saved_state_registry_owner, SavedStateOwner.class);
    }
}
