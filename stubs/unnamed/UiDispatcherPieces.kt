// Stand-ins for Compose UI's AndroidUiDispatcher pieces (renamed) that ChoreographerDispatcher names: its task queue,
// the callback that drains it from a handler post or a frame, its frame clock and its lazily made main instance.
package unnamed

import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import java.util.ArrayDeque
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

/** The trampoline queue of dispatched tasks. */
class TaskDeque : ArrayDeque<Runnable>()

/** The dispatch callback: a handler post drains the queue, a frame drains it and then runs the frame callbacks. */
class FrameTask(private val dispatcher: ChoreographerDispatcher) : Runnable, Choreographer.FrameCallback {
    override fun run() {
        dispatcher.drainQueue()
        synchronized(dispatcher.lock) {
            // With no frame callbacks waiting, the frame posted with the tasks is not needed.
            if (dispatcher.pendingTasks.isEmpty()) {
                dispatcher.choreographer.removeFrameCallback(this)
                dispatcher.frameScheduled = false
            }
        }
    }

    override fun doFrame(frameTimeNanos: Long) {
        dispatcher.handler.removeCallbacks(this)
        dispatcher.drainQueue()
        val toRun = synchronized(dispatcher.lock) {
            if (!dispatcher.frameScheduled) return
            dispatcher.frameScheduled = false
            // The two lists swap, so callbacks posted while these run wait for the next frame.
            val pending = dispatcher.pendingTasks
            dispatcher.pendingTasks = dispatcher.executingTasks
            dispatcher.executingTasks = pending
            pending
        }
        for (callback in toRun) {
            (callback as Choreographer.FrameCallback).doFrame(frameTimeNanos)
        }
        toRun.clear()
    }
}

/** AndroidUiFrameClock: the frame clock on the dispatcher's choreographer. */
class FrameScheduler(@JvmField val choreographer: Choreographer, @JvmField val dispatcher: ChoreographerDispatcher)

/** AndroidUiDispatcher's companion; only its lazy main instance (DEFAULT_DISPATCHER) is read. */
class DispatcherCompanion(@Suppress("UNUSED_PARAMETER") kind: Byte)

/** kotlin's lazy under this name. */
class LazyInstance(initializer: () -> Any?) : Lazy<Any?> by lazy(initializer)

/** The merged initializer lambda (kind 10): the dispatcher of the main thread. */
class DispatcherInitializer(@Suppress("UNUSED_PARAMETER") kind: Byte) : () -> Any {
    override fun invoke(): Any {
        // A Choreographer belongs to the thread that gets it, so off the main thread it is fetched there.
        val choreographer = if (Looper.myLooper() == Looper.getMainLooper()) {
            Choreographer.getInstance()
        } else {
            runBlocking(Dispatchers.Main) { Choreographer.getInstance() }
        }
        // A plain Handler here; AndroidUiDispatcher uses an async handler, whose posts are not
        // held back by sync barriers.
        return ChoreographerDispatcher(choreographer, Handler(Looper.getMainLooper()))
    }
}
