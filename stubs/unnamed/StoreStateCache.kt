// Stand-in for androidx.datastore.core.DataStoreInMemoryCache (renamed): holds the store's current state.
package unnamed

import java.util.concurrent.atomic.AtomicReference

class StoreStateCache {
    private val state = AtomicReference<StoreState>(UnreadState)

    fun current(): StoreState = state.get()

    // A closed store stays closed, as in the real cache.
    fun update(newState: StoreState) {
        state.updateAndGet { old -> if (old is ClosedState) old else newState }
    }
}
