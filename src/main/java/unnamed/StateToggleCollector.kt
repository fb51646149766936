package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The onboarding image let go (ModalTask case 16): it returns to its rest position; animations jump to their targets. */
class StateToggleCollector(
    private val holder: ImageStateHolder,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Both axes return to 0, the rest position, with no animation here.
        holder.offsetX = 0f
        holder.offsetY = 0f
    }
}
