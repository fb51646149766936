// Stand-in for CoroutineContext.plus (renamed): a supervisor job joined with another context.
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class ContextSupport {
    public static CoroutineContext plus(SupervisorJobHandle job, CoroutineContext other) {
        return job.job.plus(other);
    }
}
