// Stand-in for com.google.firebase.annotations.concurrent.Background (renamed): qualifies the background executor.
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface WorkerExecutorTag {
}
