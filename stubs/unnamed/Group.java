// Stand-in for a renamed Compose group (unidentified, ModalTask's case 7): its listeners by key, made on first use.
package unnamed;

import androidx.collection.MutableScatterMap;

public final class Group {
    public MutableScatterMap<Object, Object> listeners;
}
