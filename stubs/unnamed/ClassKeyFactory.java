// Stands in for kotlin.jvm.internal.Reflection.getOrCreateKotlinClass as the renamed code calls it.
package unnamed;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class ClassKeyFactory {
    private ClassKeyFactory() {
    }

    /** The real Kotlin class object (route decoding and serializer registration take this). */
    public static KClass<?> of(Class<?> jClass) {
        return Reflection.getOrCreateKotlinClass(jClass);
    }

    /** The class reference the view-model provider takes. */
    public static KClassRef kotlinClass(Class<?> jClass) {
        return new KClassRef(jClass);
    }
}
