package unnamed

import kotlinx.coroutines.sync.Mutex

// The name passed to the constructor is not used.
class LockedCounter(name: String) {
    val mutex = Mutex()
    val counter = AtomicInt(0)
    val queue = kotlinx.coroutines.flow.flow<Unit> {}

    val count: Int?
        get() = counter.count.get()

    /**
     * Holds the mutex for the whole block and releases it in finally, so an exception or
     * cancellation inside the block cannot leave it locked.
     */
    suspend fun withMutex(block: suspend () -> Any?): Any? {
        mutex.lock()
        return try {
            block()
        } finally {
            mutex.unlock()
        }
    }

    // Runs the block whether or not the lock could be taken and tells it which case applies.
    suspend fun withOptionalLock(block: suspend (Boolean) -> Any?): Any? {
        val locked = mutex.tryLock()
        return try {
            block(locked)
        } finally {
            // Only unlock what tryLock actually took; unlocking a mutex this call does not own
            // would throw.
            if (locked) {
                mutex.unlock()
            }
        }
    }
}
