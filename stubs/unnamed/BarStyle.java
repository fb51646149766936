// Stands in for androidx.activity.SystemBarStyle as built by SystemBarStyle.auto(lightScrim, darkScrim, detectDarkMode).
package unnamed;

import android.content.res.Resources;

/**
 * The automatic bar style: dark or light follows the detector. From API 29 the system keeps the
 * bars readable itself, so the bar stays transparent; the scrims only matter below that.
 */
public final class BarStyle {
    public final int lightScrim;
    public final int darkScrim;
    public final DarkModeDetector detector;

    public BarStyle(int lightScrim, int darkScrim, DarkModeDetector detector) {
        this.lightScrim = lightScrim;
        this.darkScrim = darkScrim;
        this.detector = detector;
    }

    public boolean detectDarkMode(Resources resources) {
        return detector.isDark(resources);
    }

    public int getScrim(boolean isDark) {
        return isDark ? darkScrim : lightScrim;
    }
}
