// Stand-ins for a scrolled offset with its limit, a fill animation's spec and its body (renamed, unidentified):
// FlowCollector's kind 1 tests a predicate on the offset and limit; AnimatedFillTask runs the body.
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class ScrollBounds(@JvmField val offset: Offset, @JvmField val limit: ValueState) {
    /** The offset as a float cell; read() is its current value. */
    class Offset(@JvmField var value: Float) {
        fun read() = value
    }
}

interface FillSpec

/** The fill animation's body is not in the first commit; as the Compose stand-in's animations do, it ends at once. */
@Suppress("UNUSED_PARAMETER")
fun AnimatedFillBody(source: Any?, destination: Any?, mode: FillSpec, bounds: ScrollBounds, scale: Float, completion: Continuation<*>?):
    suspend CoroutineScope.() -> Unit = {}
