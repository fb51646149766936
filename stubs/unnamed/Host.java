// Stand-in for androidx.compose.ui.platform.AbstractComposeView (renamed): the base of ComposeHostView.
package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * AbstractComposeView extends ViewGroup; this one lays out its children as a FrameLayout does.
 */
public abstract class Host extends FrameLayout {
    protected Host(Context context) {
        super(context);
    }
}
