// Stand-in, merged by R8, for androidx.lifecycle's lifecycleScope and Compose's Rect.roundToIntRect (renamed).
package unnamed;

import androidx.lifecycle.LifecycleOwnerKt;
import kotlinx.coroutines.CoroutineScope;

public final class Geometry {
    public static CoroutineScope scopeOf(LifecycleHost owner) {
        return LifecycleOwnerKt.getLifecycleScope(owner);
    }

    public static IntBounds toIntBounds(Rect rect) {
        return new IntBounds(Math.round(rect.left), Math.round(rect.top), Math.round(rect.right), Math.round(rect.bottom));
    }
}
