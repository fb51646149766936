// Stands in for androidx.lifecycle.ViewTreeViewModelStoreOwner.get.
package unnamed;

import android.view.View;

import androidx.lifecycle.ViewModelStoreOwner;

import photo.organizer.tem.R;

public final class ViewModelOwnerTree {
    private ViewModelOwnerTree() {
    }

    /** The view-model store owner tagged on the view or its nearest tagged ancestor, or null. */
    public static ViewModelStoreOwner find(View view) {
        return LifecycleOwnerTree.nearestTag(view, R.id.view_tree_view_model_store_owner, ViewModelStoreOwner.class);
    }
}
