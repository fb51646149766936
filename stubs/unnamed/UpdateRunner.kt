// Stand-in for androidx.datastore.core.SingleProcessCoordinator's lock (renamed): runs one store write at a time, under
// the mutex of LockedCounter, the coordinator itself.
package unnamed

class UpdateRunner {
    // The coordinator's name argument is unused.
    private val coordinator = LockedCounter("")

    @Suppress("UNCHECKED_CAST")
    suspend fun <R> run(block: suspend () -> R): R = coordinator.withMutex(block) as R
}
