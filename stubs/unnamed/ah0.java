// Stand-in for kotlinx.coroutines.flow.StateFlowKt (renamed): MutableStateFlow(value).
package unnamed;

import kotlinx.coroutines.flow.StateFlowKt;

public final class ah0 {
    public static cu3 b(Object value) {
        return new cu3(StateFlowKt.MutableStateFlow(value));
    }
}
