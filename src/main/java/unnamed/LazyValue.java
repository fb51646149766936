/*
 * Computes its value on the first getValue from the initializer, caches it and drops the
 * initializer so it can be collected. toString reports an uninitialized value without running the
 * initializer.
 */
package unnamed;

import java.io.Serializable;

public final class LazyValue implements LazyProvider, Serializable {
    public ProvidedValueFactory initializer;
    public Object value;

    @Override
    public Object getValue() {
        Object value = this.value;
        if (value == ThemeTypography.UNINITIALIZED) {
            ProvidedValueFactory initializer = this.initializer;
            value = initializer.invoke();
            this.value = value;
            this.initializer = null;
        }
        return value;
    }

    @Override
    public String toString() {
        return this.value != ThemeTypography.UNINITIALIZED ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }
}
