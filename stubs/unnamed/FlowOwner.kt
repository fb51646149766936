// Stand-in for a renamed Compose owner of an optional flow (unidentified library class).
package unnamed

import kotlinx.coroutines.flow.Flow

interface FlowOwner {
    // Null when the owner has nothing to collect yet.
    fun flowOrNull(): Flow<Any?>?
}
