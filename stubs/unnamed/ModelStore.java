// Stands in for androidx.lifecycle.ViewModelStore under the name the app uses; all behaviour is the real class's.
package unnamed;

import androidx.lifecycle.ViewModelStore;

/** The real ViewModelStore (keyed models, cleared together); a subclass only so Java callers can use this name. */
public final class ModelStore extends ViewModelStore {
}
