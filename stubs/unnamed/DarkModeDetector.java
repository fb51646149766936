// Stands in for SystemBarStyle.auto's default detectDarkMode lambda (an R8-merged lambda class; kind 6 is that detector).
package unnamed;

import android.content.res.Configuration;
import android.content.res.Resources;

public final class DarkModeDetector {
    public final byte kind;

    public DarkModeDetector(byte kind) {
        this.kind = kind;
    }

    /** Dark when the configuration's night-mode bits say "yes". */
    public boolean isDark(Resources resources) {
        if (kind == 6) {
            return (resources.getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
        }
        throw new IllegalStateException("DarkModeDetector kind " + kind + " is not a dark-mode detector");
    }
}
