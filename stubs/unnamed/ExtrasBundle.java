// Stands in for androidx.lifecycle.viewmodel.MutableCreationExtras.
package unnamed;

/** Creation extras that can be filled in; the copy constructor starts from another set. */
public final class ExtrasBundle extends ModelExtras {
    public ExtrasBundle() {
    }

    public ExtrasBundle(ModelExtras initial) {
        map.putAll(initial.map);
    }

    public void set(String key, Object value) {
        map.put(key, value);
    }
}
