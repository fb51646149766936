package unnamed

import kotlinx.coroutines.flow.FlowCollector

// Emits each value after passing it through the given function.
class SequenceStep(
    private val continuation: suspend (Any?) -> Any?
) : suspend (FlowCollector<Any?>, Any?) -> Unit {

    /**
     * The emit suspends until the collector has handled the transformed value.
     */
    override suspend fun invoke(collector: FlowCollector<Any?>, value: Any?) {
        collector.emit(continuation(value))
    }
}
