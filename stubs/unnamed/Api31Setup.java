// Stands in for androidx.core.splashscreen.SplashScreen.Impl31 (installSplashScreen on API 31+).
package unnamed;

import android.app.Activity;

/**
 * On API 31+ the platform draws the splash itself; installing only switches to the post-splash
 * theme, as below 31. The API-31 extras concern the splash view's exit animation, which nothing sets.
 */
public final class Api31Setup extends SplashScreenImpl {
    public Api31Setup(Activity activity) {
        super(activity, (byte) 28);
    }
}
