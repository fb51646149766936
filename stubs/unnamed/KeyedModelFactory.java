// Stand-in for Hilt's HiltViewModelFactory (renamed): the app's view models come from its component, any other from the default factory.
package unnamed;

import androidx.lifecycle.ViewModel;

public final class KeyedModelFactory implements ModelFactory {
    public final KeySet keys;
    public final ModelFactory base;
    public final ComponentBuilder builder;

    public KeyedModelFactory(KeySet keys, ModelFactory base, ComponentBuilder builder) {
        this.keys = keys;
        this.base = base;
        this.builder = builder;
    }

    @Override
    public ViewModel create(Class<?> modelClass, ModelExtras extras) {
        if (keys.classNames.contains(modelClass.getName())) {
            // Unlike Hilt, extras never reach the component here.
            return builder.create(modelClass);
        }
        return base.create(modelClass, extras);
    }
}
