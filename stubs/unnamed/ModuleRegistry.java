// Stand-in for Media3's MediaLibraryInfo (renamed): the library modules loaded, as a set and as the string the release
// log prints.
package unnamed;

import java.util.HashSet;

public final class ModuleRegistry {
    public static final HashSet<String> registeredModules = new HashSet<>();
    public static String modulesString = "media3.common";

    public static synchronized void registerModule(String name) {
        if (registeredModules.add(name)) {
            modulesString = modulesString + ", " + name;
        }
    }
}
