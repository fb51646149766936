// Stand-ins for OkHttp's internal connection-pool pieces (not public API) that IdleEvictionTask runs on: Task (QueueTask),
// TaskQueue, TaskRunner, RealConnectionPool (ConnectionPool), RealConnection (PooledConnection) and closeQuietly (IoUtils).
package unnamed

import java.io.IOException
import java.lang.ref.Reference
import java.net.Socket
import java.util.concurrent.ConcurrentLinkedQueue

/** Task: a named unit of work run by a queue; evictIdle is runOnce, returning the delay until the next run or -1. */
abstract class QueueTask(@JvmField val name: String, @JvmField val cancelable: Boolean) {
    abstract fun evictIdle(): Long
}

/** TaskRunner: the runner's threads wait on it for queue changes. */
class TaskRunner {
    /** Called holding the runner's lock. */
    fun notifyChanged(queue: TaskQueue) {
        (this as Object).notifyAll()
    }
}

/** TaskQueue: the tasks scheduled on one queue of a runner. */
class TaskQueue(@JvmField val runner: TaskRunner) {
    @JvmField
    val futureTasks = ArrayList<QueueTask>()

    /** Drops the scheduled tasks that may be cancelled; true when one was dropped. */
    fun cancelAll(): Boolean = futureTasks.removeAll { it.cancelable }
}

/** RealConnection: a pooled socket, the calls carried on it and when it last became idle. */
class PooledConnection(@JvmField val socket: Socket) {
    @JvmField
    var idleAtNanos = Long.MAX_VALUE

    @JvmField
    val activeCalls = ArrayList<Reference<*>>()

    /** noNewExchanges: set when the pool evicts it. */
    @JvmField
    var evicted = false
}

/** RealConnectionPool: its connections, how long one may stay idle, and the queue of its cleanup task. */
class ConnectionPool(@JvmField val keepAliveNanos: Long, @JvmField val cleanupQueue: TaskQueue) {
    @JvmField
    val connections = ConcurrentLinkedQueue<PooledConnection>()

    /** pruneAndGetAllocationCount: a call whose reference was cleared was leaked and no longer holds the connection. */
    fun countActiveCalls(connection: PooledConnection, now: Long): Int {
        // The now argument goes unused here, unlike OkHttp, which sets idleAtNs to now minus the
        // keep-alive once every call leaked.
        connection.activeCalls.removeAll { it.get() == null }
        return connection.activeCalls.size
    }
}

object IoUtils {
    @JvmStatic
    fun closeQuietly(socket: Socket?) {
        try {
            socket?.close()
        } catch (ignored: IOException) {
        }
    }
}
