package unnamed;

import android.appwidget.AppWidgetManager;
import android.os.Bundle;

/** Picks a widget instance's layout size from the width its host reports. */
public final class CleanupProgressWidgetCompanion {
    /** 200 dp or wider gets the medium layout; a host that reports nothing gets the small one. */
    public static WidgetSize currentSize(AppWidgetManager manager, int appWidgetId) {
        Bundle options = manager.getAppWidgetOptions(appWidgetId);
        // OPTION_APPWIDGET_MIN_WIDTH is in dp. A missing bundle or key reads 0.
        int minWidth = options == null ? 0 : options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH, 0);
        // Exactly 200 counts as MEDIUM; 199 stays SMALL.
        return minWidth >= 200 ? WidgetSize.MEDIUM : WidgetSize.SMALL;
    }
}
