// Stands in for androidx.lifecycle.ViewTreeLifecycleOwner.get.
package unnamed;

import android.view.View;
import android.view.ViewParent;

import androidx.lifecycle.LifecycleOwner;

import photo.organizer.tem.R;

public final class LifecycleOwnerTree {
    private LifecycleOwnerTree() {
    }

    /** The lifecycle owner tagged on the view or its nearest tagged ancestor, or null. */
    public static LifecycleOwner find(View view) {
        return nearestTag(view, R.id.view_tree_lifecycle_owner, LifecycleOwner.class);
    }

    /** Walks from the view up through its parents and returns the first tag under key of the given type. */
    public static <T> T nearestTag(View view, int key, Class<T> type) {
        View current = view;
        while (current != null) {
            Object tag = current.getTag(key);
            if (type.isInstance(tag)) {
                return type.cast(tag);
            }
            ViewParent parent = current.getParent();
            current = parent instanceof View ? (View) parent : null;
        }
        return null;
    }
}
