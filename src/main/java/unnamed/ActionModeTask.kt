package unnamed

import android.os.Looper

class ActionModeTask(
    private val arg1: Any?,
    private val arg2: Any?,
    private val kind: Byte
) : suspend () -> Unit {

    /**
     * kind 0 collects state changes, kind 1 shows a floating toolbar until its session completes,
     * any other value publishes a pending request until it is done.
     */
    override suspend fun invoke() {
        when (kind) {
            0.toByte() -> {
                val y = arg1 as WatchedState
                val collector = StateReader(y, 2)
                val act = arg2 as Function3<Any?, Any?, Any?, Any?>
                collectStateChanges(collector, StateChangeAction(act, y, 3))
            }
            1.toByte() -> {
                val ne = arg1 as FloatingToolbar
                val lock = ne.menuState
                val host = ne.view
                val source = ToolbarSession()
                val request = arg2 as ToolbarRequest
                var effective = ToolbarCallback(
                    source,
                    ToolbarMenuAction(ne, request, 0),
                    ToolbarMenuAction(ne, request, 1),
                    host
                )

                val feature = ne.callbackTransform
                if (feature != null) {
                    // A null result from the transform keeps the default callback.
                    val result = feature(effective)
                    if (result != null) {
                        effective = result
                    }
                }

                // The action mode has to be started on the view's own thread.
                if (Looper.myLooper() != host.getHandler()?.getLooper()) {
                    // Each show gets its own runnable with this call's callback and session; it is
                    // kept so the same instance can later be removed from the view's queue.
                    val start = ShowToolbarRunnable(ne, effective, source, 0)
                    ne.showRunnable = start
                    host.post(start)
                } else {
                    val mode = host.startActionMode(FloatingToolbarCallback(effective), 1)
                    if (mode == null) {
                        // If the view refuses to start an action mode, the method returns before
                        // waiting, and none of the cleanup below runs.
                        return
                    }
                    ne.actionMode = mode
                }
                try {
                    // Suspends until the session completes; cancellation also lands in finally.
                    source.completion.join()
                } finally {
                    lock.clear()
                    // Hiding follows the same thread rule as showing: off the view's thread it is
                    // posted, otherwise the mode is finished directly.
                    if (Looper.myLooper() != host.getHandler()?.getLooper()) {
                        var finish = ne.hideRunnable
                        if (finish == null) {
                            finish = ToolbarRunnable(ne, 3)
                            ne.hideRunnable = finish
                        }
                        host.post(finish)
                    } else {
                        val mode = ne.actionMode
                        if (mode != null) {
                            mode.finish()
                        }
                    }
                    // Drops a show that may still be queued, so it cannot run after the hide.
                    val start = ne.showRunnable
                    if (start != null) {
                        host.removeCallbacks(start)
                    }
                    ne.actionMode = null
                }
            }
            else -> {
                val completable = arg2 as PendingRequest
                val other = arg1 as RequestHost
                val holder = other.current
                try {
                    // The request is visible through the holder only while it is pending; finally
                    // clears it even on cancellation.
                    holder.value = completable
                    completable.done.join()
                } finally {
                    holder.value = null
                }
            }
        }
    }
}
