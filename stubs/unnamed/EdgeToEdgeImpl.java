// Stands in for androidx.activity's EdgeToEdgeApi26/28/29/30 implementations (merged; API 35 has its own subclass).
package unnamed;

import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class EdgeToEdgeImpl implements EdgeToEdgeHandler {
    @Override
    public void apply(BarStyle statusBarStyle, BarStyle navigationBarStyle, Window window, View view, boolean statusBarIsDark, boolean navigationBarIsDark) {
        EdgeToEdgeApi.setDecorFitsSystemWindows(window, false);
        // Both bars always go transparent with navigation contrast enforced; androidx does that
        // only for auto night-mode bar styles.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // The system enforces navigation-bar contrast, so both bars can be fully transparent.
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
            window.setStatusBarContrastEnforced(false);
            window.setNavigationBarContrastEnforced(true);
        } else {
            window.setStatusBarColor(statusBarStyle.getScrim(statusBarIsDark));
            window.setNavigationBarColor(navigationBarStyle.getScrim(navigationBarIsDark));
        }
        // Light bars carry dark icons, so the flag is the inverse of "dark".
        LegacyBarController barController = new LegacyBarController(window);
        barController.setAppearanceLightStatusBars(!statusBarIsDark);
        barController.setAppearanceLightNavigationBars(!navigationBarIsDark);
    }

    @Override
    public void applyTo(Window window) {
        int mode;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            mode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            mode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        } else {
            return; // no display cutouts before API 28
        }
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.layoutInDisplayCutoutMode = mode;
        window.setAttributes(attributes);
    }
}
