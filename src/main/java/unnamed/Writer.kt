package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The activation screen's Activate (ModalTask case 14): the code typed in the field goes to the premium model. */
class Writer(
    private val model: PremiumViewModel,
    private val code: MutableState,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The field's text is read when the task runs, not when the task was created.
        model.activate(code.value as String)
    }
}
