// Stands in for androidx.core.splashscreen.SplashScreen.Impl (installSplashScreen below API 31); the byte is the merged-class kind R8 gave it.
package unnamed;

import android.app.Activity;
import android.util.TypedValue;

/** Installs the splash screen: the activity moves on to the theme its launch theme names as postSplashScreenTheme. */
public class SplashScreenImpl {
    public final Activity activity;
    public final byte kind;

    public SplashScreenImpl(Activity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    public void install() {
        // The attribute belongs to core-splashscreen; it is looked up by name, so a theme (or a
        // resource set) without it leaves the activity's theme unchanged.
        int attr = activity.getResources().getIdentifier("postSplashScreenTheme", "attr", activity.getPackageName());
        TypedValue value = new TypedValue();
        if (attr != 0 && activity.getTheme().resolveAttribute(attr, value, true) && value.resourceId != 0) {
            activity.setTheme(value.resourceId);
        }
    }
}
