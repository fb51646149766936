/*
 * Runs posted tasks in FIFO order on a handler and Choreographer frame. dispatch appends a task
 * under the lock and posts only when no drain is pending, guarded by the scheduled flag.
 * drainQueue runs queued tasks and clears that flag once the queue is empty.
 */
package unnamed;

import android.os.Handler;
import android.view.Choreographer;

import java.util.ArrayList;

public final class ChoreographerDispatcher extends TaskDispatcher {

    public final Choreographer choreographer;

    public final Handler handler;

    public final Object lock;

    public final TaskDeque queue;

    public boolean scheduled;

    public ArrayList pendingTasks;

    public ArrayList executingTasks;

    public final FrameTask frameRunnable;

    public final FrameScheduler frameCallback;

    public boolean frameScheduled;

    public static final DispatcherCompanion Companion = new DispatcherCompanion((byte) 0);
    public static final LazyInstance DEFAULT_DISPATCHER = new LazyInstance(new DispatcherInitializer((byte) 10));

    public ChoreographerDispatcher(Choreographer choreographer, Handler handler) {
        this.choreographer = choreographer;
        this.handler = handler;
        this.lock = new Object();
        this.queue = new TaskDeque();
        this.pendingTasks = new ArrayList();
        this.executingTasks = new ArrayList();
        this.frameRunnable = new FrameTask(this);
        this.frameCallback = new FrameScheduler(choreographer, this);
    }

    @Override
    public final void dispatch(ScopeContext context, Runnable block) {
        // Enqueueing and the scheduled check happen under one lock, so concurrent callers post at
        // most once per batch.
        synchronized (this.lock) {
            this.queue.addLast(block);
            if (!scheduled) {
                scheduled = true;
                handler.post(this.frameRunnable);
                if (!frameScheduled) {
                    frameScheduled = true;
                    choreographer.postFrameCallback(this.frameRunnable);
                }
            }
        }
    }

    public final void drainQueue() {
        boolean hasMore;
        do {
            Runnable poll;
            synchronized (this.lock) {
                TaskDeque pending = this.queue;
                if (pending.isEmpty()) poll = null;
                else poll = pending.removeFirst();
            }
            // Each task runs outside the lock, so a task can dispatch more work without blocking;
            // new tasks join this same loop.
            while (poll != null) {
                poll.run();
                synchronized (this.lock) {
                    TaskDeque pending = this.queue;
                    if (pending.isEmpty()) poll = null;
                    else poll = pending.removeFirst();
                }
            }
            // scheduled is cleared under the lock only when the queue is empty; a task queued
            // after the inner loop starts another pass instead of being stranded.
            synchronized (this.lock) {
                if (queue.isEmpty()) {
                    hasMore = false;
                    scheduled = false;
                } else {
                    hasMore = true;
                }
            }
        } while (hasMore);
    }
}
