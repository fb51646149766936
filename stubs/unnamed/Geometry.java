// Stand-in, merged by R8, for androidx.lifecycle's lifecycleScope and viewModelScope and Compose's Rect.roundToIntRect (renamed).
package unnamed;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.CoroutineScope;

public final class Geometry {
    public static CoroutineScope scopeOf(LifecycleOwner owner) {
        return LifecycleOwnerKt.getLifecycleScope(owner);
    }

    public static CoroutineScope scopeOf(ViewModel model) {
        return ViewModelKt.getViewModelScope(model);
    }

    public static IntBounds toIntBounds(Rect rect) {
        // A NaN edge becomes 0 here, while Compose's roundToInt throws on NaN.
        return new IntBounds(Math.round(rect.left), Math.round(rect.top), Math.round(rect.right), Math.round(rect.bottom));
    }

    // Channel(capacity) with its default-argument mask (renamed): TrackpadPanLogic's unlimited queue of pan deltas.
    public static EventChannel newChannel(int capacity, int mask, Object onUndeliveredElement) {
        return new EventChannel(capacity);
    }
}
