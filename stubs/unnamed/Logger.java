// Stand-in for Compose's precondition reporting (renamed): the message is logged and the caller carries on.
package unnamed;

import android.util.Log;

public final class Logger {
    /**
     * Only logs in this stub; Compose's precondition checks throw.
     */
    public static void report(String message) {
        Log.w("Compose", message);
    }
}
