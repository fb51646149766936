// Stand-in for androidx.navigation's NavBackStackEntry.toRoute (renamed): the entry's route as the asked class.
package unnamed;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

public final class RouteDecoder {
    public static Object decode(BackStackEntry entry, KClass<?> routeClass) {
        // The stored route object itself; the library decodes a new one from arguments.
        return JvmClassMappingKt.getJavaClass(routeClass).cast(entry.route);
    }
}
