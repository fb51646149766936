// Stand-in for kotlinx.coroutines' launch$default and Flow.collect as compiled code calls them (Java cannot call the
// synthetic launch$default, nor Kotlin a suspend function with an explicit continuation).
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class Launcher {
    /** launch(scope, context, block) with launch's default-argument mask; a null context means none. */
    public static Job launch(CoroutineScope scope, CoroutineContext context, Object block, int mask) {
        // The mask is ignored and start is fixed at DEFAULT.
        return BuildersKt.launch(scope, context == null ? EmptyCoroutineContext.INSTANCE : context, CoroutineStart.DEFAULT, (Function2) block);
    }

    /** flow.collect(collector) with the caller's continuation. */
    public static Object collect(Flow flow, FlowCollector collector, Continuation continuation) {
        return flow.collect(collector, continuation);
    }
}
