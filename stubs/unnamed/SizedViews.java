// Stand-in for the API 31 RemoteViews(Map<SizeF, RemoteViews>) constructor call (renamed outline).
package unnamed;

import android.widget.RemoteViews;
import java.util.Map;

public final class SizedViews {
    // The launcher shows the layout whose size best fits the widget's current size.
    public static RemoteViews fromSizeMap(Map sizeToViews) {
        return new RemoteViews(sizeToViews);
    }
}
