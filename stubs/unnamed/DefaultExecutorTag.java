// Stand-in for com.google.firebase.annotations.concurrent.Lightweight (renamed): qualifies the default executor.
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface DefaultExecutorTag {
}
