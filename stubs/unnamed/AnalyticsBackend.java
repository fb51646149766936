// Stand-in for the analytics service the app reports to: it logs each event's name and parameters.
package unnamed;

import android.util.Log;
import java.util.Map;

public final class AnalyticsBackend {
    public void logEvent(String name, Map<String, ?> params) {
        Log.i("Analytics", name + " " + params);
    }
}
