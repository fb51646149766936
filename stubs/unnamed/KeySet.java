// Stand-in for Hilt's set of view-model keys (renamed): the class names the app's view-model component builds.
package unnamed;

import java.util.Set;

public final class KeySet {
    public final Set<String> classNames;

    public KeySet(Set<String> classNames) {
        this.classNames = classNames;
    }
}
