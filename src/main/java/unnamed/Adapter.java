package unnamed;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Two merged pieces: the review screen's busy check (static isBusy) and the list adapter that
 * ModalTask case 3 submits a source's items to, keyed by its id.
 */
public final class Adapter {
    public final Map<Object, List> submitted = new HashMap<>();

    /** The review is busy while a delete commit runs: the state ModalTask case 11 sets holds true. */
    public static boolean isBusy(ModelProvider provider, MutableState busy) {
        // Null, or any value that is not a Boolean, reads as not busy.
        return Boolean.TRUE.equals(busy.getValue());
    }

    public List submit(Object key, List items) {
        // A later submit under the same key replaces the earlier list.
        submitted.put(key, items);
        return items;
    }
}
