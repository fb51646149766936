// Stands in for kotlin.reflect.KClass as the app's view-model code uses it (qualifiedName and the Java class).
package unnamed;

import kotlin.jvm.internal.Reflection;

/** A class reference; the name comes from Kotlin's own class reference, so local and anonymous classes give null. */
public final class KClassRef {
    public final Class<?> jClass;

    public KClassRef(Class<?> jClass) {
        this.jClass = jClass;
    }

    public String qualifiedName() {
        return Reflection.getOrCreateKotlinClass(jClass).getQualifiedName();
    }
}
