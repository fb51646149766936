// Stand-in for androidx.datastore.core.SingleProcessCoordinator (renamed): runs one store write at a time.
package unnamed

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class UpdateRunner {
    private val mutex = Mutex()

    suspend fun <R> run(block: suspend () -> R): R = mutex.withLock { block() }
}
