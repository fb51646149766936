/*
 * Makes a window draw edge to edge: content extends behind the system bars, both bars turn
 * transparent, and bar icon appearance follows whether each bar is dark. The view's direct
 * children are scanned for a tagged list before the controller for the running API level applies
 * the appearance.
 */
package unnamed;

import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import java.util.List;

public final class EdgeToEdgeStyle extends EdgeToEdgeImpl {
    @Override
    public final void apply(BarStyle statusBarStyle, BarStyle navigationBarStyle, Window window, View view, boolean statusBarIsDark, boolean navigationBarIsDark) {
        EdgeToEdgeApi.setDecorFitsSystemWindows(window, false);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.setNavigationBarColor(Color.TRANSPARENT);
        ViewGroup viewGroup = view instanceof ViewGroup ? (ViewGroup) view : null;
        if (viewGroup != null) {
            int i = 0;
            while (true) {
                if (!(i < viewGroup.getChildCount())) {
                    break;
                }
                int next = i + 1;
                View childAt = viewGroup.getChildAt(i);
                // A null child inside the counted range is reported as an index error.
                if (childAt == null) {
                    throw new IndexOutOfBoundsException();
                }
                Object tag = childAt.getTag();
                if (tag instanceof List) {
                    List list = (List) tag;
                    // The scan stops at the first child whose tag is a four-element list starting
                    // with a ViewTagPayload.
                    if (list.size() == 4 && (list.get(0) instanceof ViewTagPayload)) {
                        // Walks the tagged entries without acting on them.
                        for (Object obj : (Iterable) tag) {
                        }
                        break;
                    }
                }
                i = next;
            }
        }
        window.setNavigationBarContrastEnforced(true);
        // API 35 and later use ModernBarController; older releases use LegacyBarController.
        LegacyBarController barController = Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM ? new ModernBarController(window) : new LegacyBarController(window);
        // Light appearance is asked for only on bars that are not dark, so statusBarIsDark true
        // passes false.
        barController.setAppearanceLightStatusBars(!statusBarIsDark);
        barController.setAppearanceLightNavigationBars(!navigationBarIsDark);
    }
}
