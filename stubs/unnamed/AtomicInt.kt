// Stand-in for androidx.datastore.core.AtomicInt (internal to DataStore): a counter shared between threads.
package unnamed

import java.util.concurrent.atomic.AtomicInteger

class AtomicInt(initial: Int) {
    @JvmField
    val count = AtomicInteger(initial)
}

