/*
 * Runs one of three suspending jobs chosen by kind. Kind 0 collects state changes with the given
 * function. Kind 1 shows a floating toolbar action mode for a request and keeps it until the
 * session completes, then tears it down. Any other kind exposes a pending request through the
 * host's holder until the request is done.
 */
package unnamed

import android.os.Looper

class ActionModeTask(
    private val arg1: Any?,
    private val arg2: Any?,
    private val kind: Byte
) : suspend () -> Unit {

    override suspend fun invoke() {
        when (kind) {
            0.toByte() -> {
                val state = arg1 as WatchedState
                val collector = StateReader(state, 2)
                val act = arg2 as Function3<Any?, Any?, Any?, Any?>
                collectStateChanges(collector, StateChangeAction(act, state, 3))
            }
            1.toByte() -> {
                val toolbar = arg1 as FloatingToolbar
                val lock = toolbar.menuState
                val host = toolbar.view
                val source = ToolbarSession()
                val request = arg2 as ToolbarRequest
                // Built from this call's session and two menu actions for the request; a transform
                // on the toolbar may replace it, and a null result keeps this one.
                var effective = ToolbarCallback(
                    source,
                    ToolbarMenuAction(toolbar, request, 0),
                    ToolbarMenuAction(toolbar, request, 1),
                    host
                )

                val feature = toolbar.callbackTransform
                if (feature != null) {
                    val result = feature(effective)
                    if (result != null) {
                        effective = result
                    }
                }

                // The action mode has to be started on the view's own thread.
                if (Looper.myLooper() != host.getHandler()?.getLooper()) {
                    // Each show gets its own runnable with this call's callback and session; it is
                    // kept so the same instance can later be removed from the view's queue.
                    val start = ShowToolbarRunnable(toolbar, effective, source, 0)
                    toolbar.showRunnable = start
                    host.post(start)
                } else {
                    // If the view refuses and returns null, the task returns at once, without
                    // waiting or clearing the lock.
                    val mode = host.startActionMode(FloatingToolbarCallback(effective), 1)
                    if (mode == null) {
                        return
                    }
                    toolbar.actionMode = mode
                }
                try {
                    // Cancellation while waiting also reaches the finally block, so teardown runs
                    // either way.
                    source.completion.join()
                } finally {
                    lock.clear()
                    // Teardown matches the start path: off the view's thread a hide runnable,
                    // created once and cached on the toolbar, is posted; on the thread the mode is
                    // finished directly.
                    if (Looper.myLooper() != host.getHandler()?.getLooper()) {
                        var finish = toolbar.hideRunnable
                        if (finish == null) {
                            finish = ToolbarRunnable(toolbar, 3)
                            toolbar.hideRunnable = finish
                        }
                        host.post(finish)
                    } else {
                        val mode = toolbar.actionMode
                        if (mode != null) {
                            mode.finish()
                        }
                    }
                    // Removes a show that was posted but has not run yet, so it cannot start after
                    // teardown.
                    val start = toolbar.showRunnable
                    if (start != null) {
                        host.removeCallbacks(start)
                    }
                    toolbar.actionMode = null
                }
            }
            else -> {
                val completable = arg2 as PendingRequest
                val requestHost = arg1 as RequestHost
                val holder = requestHost.current
                // The holder shows the request only while this task waits; the finally block
                // resets it even on cancellation.
                try {
                    holder.value = completable
                    completable.done.join()
                } finally {
                    holder.value = null
                }
            }
        }
    }
}
