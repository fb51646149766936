// Stand-in name for kotlin.jvm.internal.Intrinsics merged with kotlinx.coroutines' launch and Flow.collect (renamed);
// the members live in Intrinsics and the real libraries.
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class zq1 extends Intrinsics {
    /** areEqual. */
    public static boolean e(Object a, Object b) {
        return areEqual(a, b);
    }

    /** launch$default(scope, context, block, mask); the block is a suspend lambda (a Function2 at run time). */
    public static Job u(CoroutineScope scope, CoroutineContext context, Object block, int mask) {
        return launch(scope, context, (Function2) block, mask);
    }

    /** flow.collect(collector) with the caller's continuation. */
    public static Object k(Flow flow, FlowCollector collector, Continuation continuation) {
        return flow.collect(collector, continuation);
    }
}
