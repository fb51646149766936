package unnamed

import kotlinx.coroutines.CoroutineScope

/** ProStatusManager's refresh (kind 1): fetches the web status, then republishes the pro state. */
class ScopeBlock(val target: Any, val kind: Int) : suspend (CoroutineScope) -> Unit {
    /**
     * target must be a ProStatusManager; anything else throws ClassCastException here.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        (target as ProStatusManager).syncProStatus()
    }
}
