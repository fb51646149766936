// Stand-in for Hilt's ActivityRetainedComponentViewModel (renamed): survives configuration changes and holds the retained state.
package unnamed;

import androidx.lifecycle.ViewModel;

public final class RetainedComponentViewModel extends ViewModel {
    public final SavedStateHolder component;

    public RetainedComponentViewModel(SavedStateHolder component) {
        this.component = component;
    }
}
