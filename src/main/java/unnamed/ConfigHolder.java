/*
 * Wraps a single ObservableValueHolder of configuration, set once at construction.
 */
package unnamed;

public final class ConfigHolder {

    public final ObservableValueHolder config;

    public ConfigHolder(ObservableValueHolder config) {
        this.config = config;
    }
}
