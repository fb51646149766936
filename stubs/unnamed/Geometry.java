// Stand-in, merged by R8, for androidx.lifecycle's lifecycleScope (renamed).
package unnamed;

import androidx.lifecycle.LifecycleOwnerKt;
import kotlinx.coroutines.CoroutineScope;

public final class Geometry {
    public static CoroutineScope scopeOf(LifecycleHost owner) {
        return LifecycleOwnerKt.getLifecycleScope(owner);
    }
}
