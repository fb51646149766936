// Stand-ins for an unidentified Compose piece (renamed; ActionModeTask's kind 0): a state read again on each snapshot
// change, every new value handed with the state to a suspend callback.
package unnamed

import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.FlowCollector

/** The watched state is a Compose State (ValueState). */
typealias WatchedState = ValueState

/** The merged reader lambda (kind 2): the state's current value. */
class StateReader(private val state: WatchedState, @Suppress("UNUSED_PARAMETER") kind: Int) : () -> Any? {
    override fun invoke(): Any? = state.value
}

/** The merged collector (kind 3): calls the suspend callback (a Function3 with its continuation) with state and value. */
class StateChangeAction(
    private val action: Function3<Any?, Any?, Any?, Any?>,
    private val state: WatchedState,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        (action as suspend (Any?, Any?) -> Any?).invoke(state, value)
    }
}

/** snapshotFlow(reader).collect(action). */
suspend fun collectStateChanges(reader: () -> Any?, action: FlowCollector<Any?>) = snapshotFlow(reader).collect(action)
