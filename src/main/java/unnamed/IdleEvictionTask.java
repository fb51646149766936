/*
 * A queue task whose mode decides what each run does. In mode 0 it removes at most one connection
 * from a pool per call and returns a nanosecond value. That value is 0 after an eviction, or when
 * the chosen connection changed since the scan. Otherwise it is the time until the oldest idle
 * connection expires, the keep-alive when only busy connections remain, or -1 when the pool is
 * empty. Each connection is read and changed only while holding its own monitor. Mode 1 resolves a
 * click action and returns -1.
 */
package unnamed;

import java.util.Iterator;
import java.util.concurrent.ConcurrentLinkedQueue;

public final class IdleEvictionTask extends QueueTask
{
    public final byte mode;
    public final Object owner;
    
    public IdleEvictionTask(final String name, final ClickAction action) {
        super(name, true);
        this.mode = 1;
        this.owner = action;
    }

    public IdleEvictionTask(final ConnectionPool owner, final String name) {
        super(name, true);
        this.mode = 0;
        this.owner = owner;
    }
    
    @Override
    public final long evictIdle() {
        switch (this.mode) {
            case 0x0: {
                final ConnectionPool owner = (ConnectionPool) this.owner;
                final long now = System.nanoTime();
                // Connections idle since before this point have outlived the keep-alive
                long evictIdleAt = now - owner.keepAliveNanos + 1L;
                final ConcurrentLinkedQueue connections = (ConcurrentLinkedQueue) owner.connections;
                final Iterator iterator = connections.iterator();
                int idleCount = 0x0;
                int inUseCount = 0x0;
                long earliestIdleAt = Long.MAX_VALUE;
                PooledConnection expired = null;
                PooledConnection earliest = null;
                while (iterator.hasNext()) {
                    final PooledConnection connection = (PooledConnection) iterator.next();
                    synchronized (connection) {
                        if (owner.countActiveCalls(connection, now) > 0) {
                            ++inUseCount;
                        }
                        else {
                            final long idleAt = connection.idleAtNanos;
                            // Lowering evictIdleAt on each match makes expired the oldest
                            // connection past the keep-alive. Any later match must be older still.
                            if (idleAt < evictIdleAt) {
                                evictIdleAt = idleAt;
                                expired = connection;
                            }
                            ++idleCount;
                            // The oldest idle connection is tracked whether or not it has expired.
                            // It serves both the too-many-idle case and the returned wait time.
                            if (idleAt < earliestIdleAt) {
                                earliestIdleAt = idleAt;
                                earliest = connection;
                            }
                        }
                    }
                }
                final PooledConnection toEvict;
                if (expired != null) {
                    toEvict = expired;
                }
                else if (idleCount > 5) {
                    // Too many idle connections: drop the one idle the longest
                    evictIdleAt = earliestIdleAt;
                    toEvict = earliest;
                }
                else {
                    evictIdleAt = -1L;
                    toEvict = null;
                }
                if (toEvict != null) {
                    synchronized (toEvict) {
                        // Checked again under the lock. If the connection took a call, or its idle
                        // time changed since the scan, nothing is evicted and 0 is returned.
                        if (!toEvict.activeCalls.isEmpty() || toEvict.idleAtNanos != evictIdleAt) {
                            return 0L;
                        }
                        toEvict.evicted = true;
                        connections.remove(toEvict);
                    }
                    // The socket is closed outside the lock, after the connection has already left
                    // the queue.
                    IoUtils.closeQuietly(toEvict.socket);
                    // Once the last connection is gone, pending cleanup tasks are cancelled. The
                    // runner is notified only if something was actually cancelled.
                    if (connections.isEmpty()) {
                        final TaskQueue queue = (TaskQueue) owner.cleanupQueue;
                        synchronized (queue.runner) {
                            if (queue.cancelAll()) {
                                queue.runner.notifyChanged(queue);
                            }
                        }
                    }
                    return 0L;
                }
                if (earliest != null) {
                    // Example: with a keep-alive of 300 s and the oldest connection idle for 100
                    // s, this returns 200 s in nanoseconds, when that connection will reach the
                    // limit.
                    return earliestIdleAt + owner.keepAliveNanos - now;
                }
                if (inUseCount > 0) {
                    return owner.keepAliveNanos;
                }
                return -1L;
            }
            default: {
                ((ClickAction)this.owner).resolve();
                return -1L;
            }
        }
    }
}
