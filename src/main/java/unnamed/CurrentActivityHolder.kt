package unnamed

import android.app.Activity
import java.lang.ref.WeakReference

/** The activity on screen, held weakly so it is not leaked after it is destroyed. */
class CurrentActivityHolder {
    /**
     * Null until set; a set reference can still yield null once the activity is collected.
     */
    @JvmField
    var activityRef: WeakReference<Activity>? = null
}
