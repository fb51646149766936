// Stand-in for androidx.datastore.core.Message.Update (renamed): one queued updateData call.
package unnamed

import kotlin.coroutines.CoroutineContext

class UpdateRequest(
    // The caller's context; the transform runs in it.
    @JvmField val callerContext: CoroutineContext,
    @JvmField val transform: suspend (Any?) -> Any?,
    // The state seen when the update was queued; a failed read is retried only if it is still this one.
    @JvmField val expectedState: StoreState?,
)
