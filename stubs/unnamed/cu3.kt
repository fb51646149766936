// Stand-in for kotlinx.coroutines.flow.StateFlowImpl (renamed): the real MutableStateFlow, with updateState as h and compareAndSet as f.
package unnamed

import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow

@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
class cu3<T>(private val state: MutableStateFlow<T>) : MutableStateFlow<T> by state {
    /** updateState(expected, new): a null expected value sets unconditionally, otherwise compare-and-set. */
    fun h(expected: Any?, update: T): Boolean {
        if (expected == null) {
            state.value = update
            return true
        }
        @Suppress("UNCHECKED_CAST")
        return state.compareAndSet(expected as T, update)
    }

    fun f(expected: T, update: T): Boolean = state.compareAndSet(expected, update)
}
