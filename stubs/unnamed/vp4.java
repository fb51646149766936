// Stand-in for kotlinx.coroutines.flow.FlowKt (renamed): stateIn and asStateFlow, returning the read-only view j73.
package unnamed;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharingStarted;

public final class vp4 {
    /** flow.stateIn(scope, started, initialValue). */
    public static j73 K(Flow flow, CoroutineScope scope, SharingStarted started, Object initialValue) {
        return new j73(FlowKt.stateIn(flow, scope, started, initialValue));
    }

    /** MutableStateFlow.asStateFlow(): a view that cannot be written through. */
    public static j73 f(MutableStateFlow flow) {
        return new j73(flow);
    }
}
