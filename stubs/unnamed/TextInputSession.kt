// Stand-ins for Compose UI's text-input session pieces (renamed) that ViewStateCollector runs: TextInputService, the
// PlatformTextInputMethodRequest, and the session initializer, session body and SessionMutex's cancel-previous block.
package unnamed

import android.view.View
import android.view.inputmethod.InputMethodManager
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.job

/** TextInputService: the soft keyboard of its view, shown while a session runs. */
class InputServiceHost(private val view: View) {
    private val inputMethods: InputMethodManager
        get() = view.context.getSystemService(InputMethodManager::class.java)!!

    fun startInput() {
        inputMethods.restartInput(view)
        inputMethods.showSoftInput(view, 0)
    }

    fun stopInput() {
        inputMethods.hideSoftInputFromWindow(view.windowToken, 0)
    }
}

/** PlatformTextInputMethodRequest: what the editor asks of the session; the session only holds it. */
interface SessionRequest

/** The session initializer (kind 1): the session is the request its input connections are made from. */
class SessionFactory(
    private val request: SessionRequest,
    private val owner: ViewStateCollector,
    private val kind: Int,
) : (CoroutineScope) -> Any? {
    override fun invoke(scope: CoroutineScope): Any? = request
}

/** The session body (kind 2): input runs on the owner's service until the session is cancelled. */
class SessionBody(
    private val owner: ViewStateCollector,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend (Any?) -> Nothing {
    override suspend fun invoke(session: Any?): Nothing {
        owner.inputHost.startInput()
        try {
            awaitCancellation()
        } finally {
            owner.inputHost.stopInput()
        }
    }
}

/**
 * SessionMutex.withSessionCancellingPrevious's block (kind 8): the new session replaces the current one in [ref], whose
 * job is cancelled and waited for before the new session runs.
 */
class SessionRunner(
    private val initializer: (CoroutineScope) -> Any?,
    private val ref: AtomicReference<Any?>,
    private val session: suspend (Any?) -> Nothing,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Nothing {
    override suspend fun invoke(scope: CoroutineScope): Nothing {
        val current = Pair(scope.coroutineContext.job, initializer(scope))
        @Suppress("UNCHECKED_CAST")
        (ref.getAndSet(current) as Pair<Job, Any?>?)?.first?.cancelAndJoin()
        try {
            session(current.second)
        } finally {
            ref.compareAndSet(current, null)
        }
    }
}
