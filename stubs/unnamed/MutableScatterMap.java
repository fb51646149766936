// Stand-in for androidx.collection.MutableScatterMap (the real one is final): values by key.
package unnamed;

import java.util.HashMap;

public final class MutableScatterMap extends HashMap<Object, Object> {
    public void set(Object key, Object value) {
        put(key, value);
    }
}
