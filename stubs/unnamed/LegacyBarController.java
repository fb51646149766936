// Stands in for androidx.core.view.WindowInsetsControllerCompat below API 35 (its Impl23/26/30).
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;

/** Switches status/navigation bar icons between dark (light bars) and light. */
public class LegacyBarController {
    public final Window window;

    public LegacyBarController(Window window) {
        this.window = window;
    }

    public final void setAppearanceLightStatusBars(boolean light) {
        setAppearance(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS, View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, light);
    }

    public final void setAppearanceLightNavigationBars(boolean light) {
        setAppearance(WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS, View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR, light);
    }

    /** Before API 30 only the decor view's system-UI flag exists; API 30-34 set it as well as the appearance. */
    protected void setAppearance(int appearance, int legacyFlag, boolean light) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowInsetsController controller = window.getInsetsController();
            if (controller != null) {
                controller.setSystemBarsAppearance(light ? appearance : 0, appearance);
            }
        }
        // Unlike WindowInsetsControllerCompat, this never clears translucent-bar window flags
        // before setting the light flag.
        View decor = window.getDecorView();
        int visibility = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(light ? visibility | legacyFlag : visibility & ~legacyFlag);
    }
}
