package unnamed

import android.view.View

import java.util.concurrent.atomic.AtomicReference

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

/**
 * Runs input sessions for [view] in the context of [parentScope]; the
 * current session is kept in [sessionRef].
 */
class ViewStateCollector(
    val view: View,
    val inputHost: InputServiceHost,
    val parentScope: CoroutineScope,
) : CoroutineScope {
    val sessionRef = AtomicReference<Any?>(null)

    /**
     * Sessions inherit the parent scope's context, so cancelling that scope ends them.
     */
    override val coroutineContext: CoroutineContext
        get() = parentScope.coroutineContext

    /** Starts a session for [request]; it only ends by cancellation. */
    suspend fun startSession(request: SessionRequest): Nothing {
        val createSession = SessionFactory(request, this, 1)
        val runSession = SessionBody(this, null, 2)
        // The call never returns normally; it suspends until the session is cancelled, matching
        // the Nothing return type.
        coroutineScope(SessionRunner(createSession, sessionRef, runSession, null, 8))
    }
}
