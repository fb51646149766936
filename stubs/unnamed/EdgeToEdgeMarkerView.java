// Stands in for the anonymous View that enableEdgeToEdge adds to the decor view to hear configuration changes.
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;

/** Hidden child of the decor view; a configuration change (e.g. night mode) re-applies the bar styles. */
public final class EdgeToEdgeMarkerView extends View {
    public final EdgeToEdgeTask task;

    public EdgeToEdgeMarkerView(EdgeToEdgeTask task, Context context) {
        super(context);
        this.task = task;
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        task.run();
    }
}
