// Stands in for androidx.core.view.WindowInsetsControllerCompat on API 35+ (its Impl35).
package unnamed;

import android.view.Window;
import android.view.WindowInsetsController;

/** From API 35 the insets controller alone sets the bar appearance. */
public final class ModernBarController extends LegacyBarController {
    public ModernBarController(Window window) {
        super(window);
    }

    @Override
    protected void setAppearance(int appearance, int legacyFlag, boolean light) {
        WindowInsetsController controller = window.getInsetsController();
        if (controller != null) {
            controller.setSystemBarsAppearance(light ? appearance : 0, appearance);
        }
    }
}
