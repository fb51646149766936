// Stand-in for androidx.datastore.migrations' MIGRATE_ALL_KEYS (renamed): the key set that means "every key", told
// apart by identity.
package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

public final class KeySets {
    public static final Set<String> ALL = new LinkedHashSet<>();
}
