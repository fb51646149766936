/*
 * Annotation kept at runtime that names a serializer class, KSerializer by default.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import kotlinx.serialization.KSerializer;

@Retention(RetentionPolicy.RUNTIME)
public @interface UsesSerializer {
  Class with() default KSerializer.class;
}
