package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The premium screen's status refresh (ModalTask case 14): the state shows it running while the subscription syncs. */
class Writer(
    private val model: PremiumViewModel,
    private val refreshing: MutableState,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        refreshing.setValue(true)
        try {
            model.syncSubscription()
        } finally {
            refreshing.setValue(false)
        }
    }
}
