// Stand-in for Hilt's retained-component view-model factory (renamed; kind 0: for a ComponentActivity).
package unnamed;

import androidx.lifecycle.ViewModel;
import photo.organizer.tem.MainActivity;

/**
 * Unlike Hilt, ignores modelClass and extras, so the new holder's extras stay null.
 */
public final class RetainedComponentFactory implements ModelFactory {
    public final MainActivity activity;
    public final byte kind;

    public RetainedComponentFactory(MainActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public ViewModel create(Class<?> modelClass, ModelExtras extras) {
        return new RetainedComponentViewModel(new SavedStateHolder(true));
    }
}
