// Stands in for androidx.activity.contextaware.OnContextAvailableListener.
package unnamed;

import android.content.Context;

/** Runs once the activity has a usable context, at the start of its onCreate. */
public interface ContextAvailableListener {
    void onContextAvailable(Context context);
}
