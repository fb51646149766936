// Stand-in name for kotlin.jvm.internal.Intrinsics merged with kotlinx.coroutines' launch (renamed); the members live in Intrinsics.
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

public final class zq1 extends Intrinsics {
    /** launch$default(scope, context, block, mask). */
    public static Job u(CoroutineScope scope, CoroutineContext context, Function2 block, int mask) {
        return launch(scope, context, block, mask);
    }
}
