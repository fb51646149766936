// Stand-in for the listener a Compose ViewCompositionStrategy adds to its view (renamed) to hear it detach.
package unnamed;

import android.view.View;

public interface Detacher extends View.OnAttachStateChangeListener {
}
