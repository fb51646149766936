// Stand-in for androidx.datastore.core.AtomicInt (renamed): a counter shared between threads.
package unnamed

import java.util.concurrent.atomic.AtomicInteger

class AtomicCount(initial: Int) {
    @JvmField
    val count = AtomicInteger(initial)
}

// LockedCounter's name for it.
typealias CounterHolder = AtomicCount
