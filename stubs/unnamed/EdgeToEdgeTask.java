// Stands in for the setup Runnable inside androidx.activity's enableEdgeToEdge.
package unnamed;

import android.app.Activity;
import android.content.res.Resources;
import android.view.View;

/** Applies both bar styles with the current dark-mode state; run at setup and on every configuration change. */
public final class EdgeToEdgeTask implements Runnable {
    public final EdgeToEdgeHandler impl;
    public final BarStyle statusBarStyle;
    public final BarStyle navigationBarStyle;
    public final Activity activity;
    public final View view;

    public EdgeToEdgeTask(EdgeToEdgeHandler impl, BarStyle statusBarStyle, BarStyle navigationBarStyle, Activity activity, View view) {
        this.impl = impl;
        this.statusBarStyle = statusBarStyle;
        this.navigationBarStyle = navigationBarStyle;
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void run() {
        Resources resources = view.getResources();
        impl.apply(statusBarStyle, navigationBarStyle, activity.getWindow(), view,
                statusBarStyle.detectDarkMode(resources), navigationBarStyle.detectDarkMode(resources));
    }
}
