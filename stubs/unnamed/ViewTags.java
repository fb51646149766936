// Stand-in for androidx.customview.poolingcontainer's listener holder lookup (renamed): each view's holder, made on
// first use.
package unnamed;

import android.view.View;
import java.util.ArrayList;
import java.util.Map;
import java.util.WeakHashMap;

public final class ViewTags {
    // The library keeps the holder in a view tag; a weak map keyed by view keeps it as long.
    private static final Map<View, ListenerHolder> HOLDERS = new WeakHashMap<>();

    public static synchronized ListenerHolder holderOf(View view) {
        return HOLDERS.computeIfAbsent(view, v -> new ListenerHolder());
    }

    public static final class ListenerHolder {
        public final ArrayList<PoolingContainerListener> entries = new ArrayList<>();
    }
}
