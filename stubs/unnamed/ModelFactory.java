// Stands in for androidx.lifecycle.ViewModelProvider.Factory.
package unnamed;

import androidx.lifecycle.ViewModel;

/** Builds a view model of the asked class, given the creation extras. */
public interface ModelFactory {
    ViewModel create(Class<?> modelClass, ModelExtras extras);

    default ViewModel create(KClassRef modelClass, ModelExtras extras) {
        return create(modelClass.jClass, extras);
    }
}
