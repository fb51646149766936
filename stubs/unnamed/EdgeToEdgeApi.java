// Stands in for androidx.core.view.WindowCompat (setDecorFitsSystemWindows).
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.Window;

public final class EdgeToEdgeApi {
    private EdgeToEdgeApi() {
    }

    /** With false the window's content is laid out behind the status and navigation bars. */
    public static void setDecorFitsSystemWindows(Window window, boolean decorFitsSystemWindows) {
        View decor = window.getDecorView();
        int visibility = decor.getSystemUiVisibility();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                // API 30-34 keep the legacy stable-layout flag in step for older inset listeners.
                int stable = View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
                decor.setSystemUiVisibility(decorFitsSystemWindows ? visibility & ~stable : visibility | stable);
            }
            window.setDecorFitsSystemWindows(decorFitsSystemWindows);
        } else {
            int flags = View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            decor.setSystemUiVisibility(decorFitsSystemWindows ? visibility & ~flags : visibility | flags);
        }
    }
}
