package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The trusted clock's resync (kind 6): asks the time server and saves the answer as the new sync
 * point; a failed request keeps the old one. The syncing flag is cleared under the lock either way.
 */
class ToggleAction(val target: Any?, completion: Continuation<*>?, val kind: Byte) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val clock = target as ServerClock
        try {
            // A null answer saves nothing, so the previous sync point stays in place.
            clock.fetchServerTime()?.let { clock.saveSyncPoint(it) }
        } finally {
            // This is in finally so that an exception or a cancellation still clears the flag.
            synchronized(clock.lock) { clock.synced = false }
        }
    }
}
