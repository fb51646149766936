// Stands in for androidx.activity's private EdgeToEdgeImpl interface.
package unnamed;

import android.view.View;
import android.view.Window;

/** Lays the window out behind the system bars and styles the bars. */
public interface EdgeToEdgeHandler {
    void apply(BarStyle statusBarStyle, BarStyle navigationBarStyle, Window window, View view, boolean statusBarIsDark, boolean navigationBarIsDark);

    /** Lets content extend into the display cutout. */
    void applyTo(Window window);
}
