package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import photo.organizer.tem.NixoApplication

/** Start task (kind 11): brings the pro state up to date with the web subscription. */
class ProStatusSyncTask(val app: NixoApplication, completion: Continuation<*>?, val kind: Byte) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Unlike the paywall's restore, a failure here is not caught and goes to the launching
        // scope.
        app.proStatusManager.syncProStatus()
    }
}
