// Stand-in for CoroutineContext.plus (renamed): a supervisor job joined with another context.
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CompletableJob;

public final class ContextSupport {
    public static CoroutineContext plus(CompletableJob job, CoroutineContext other) {
        return job.plus(other);
    }

    // threadContextElements (kotlinx.coroutines, internal): the context's thread-context elements, which an
    // undispatched run in that context sets around its body (ContextSwitch.runUndispatched).
    public static Object threadState(CoroutineContext context) {
        return context.fold(new java.util.ArrayList<Object>(), (list, element) -> {
            if (element instanceof kotlinx.coroutines.ThreadContextElement) {
                list.add(element);
            }
            return list;
        });
    }
}
