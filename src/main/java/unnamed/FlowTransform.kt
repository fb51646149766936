package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The flow behind the review screen's sharedStateFlow (R8 lambda-group kind 5): the prompt state
 * of uiSettings, passed on as it changes. The kind-5 body is not in the tree, so no value is
 * changed on the way.
 */
class FlowTransform(
    private val upstream: Flow<*>,
    @JvmField val host: PhotoReviewViewModel,
    @JvmField val kind: Byte,
) : Flow<Any?> {
    /**
     * Each upstream value is emitted unchanged and in order, and completion and errors pass
     * through.
     */
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect { collector.emit(it) }
    }
}
