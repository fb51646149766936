// Stand-ins for the androidx.datastore read-scope pieces ScopedLaunchTask runs (renamed): the scope (FileReadScope's closed
// flag, the context its reads run in and its read), the block that reads in that context, and the handler it finishes.
package unnamed

import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

/** A scope whose read runs in [context] until it is closed. */
class SafeScope(@JvmField val context: CoroutineContext, @JvmField val read: suspend () -> Any?) {
    @JvmField
    val closed = AtomicBoolean(false)
}

/** The block run in the scope's context (kind 1): the scope's read. */
class ContextBlock(private val scope: SafeScope, private val kind: Int) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(coroutineScope: CoroutineScope): Any? = scope.read()
}

/** What finishing means is up to the owner that hands the handler over. */
fun interface ScopeHandler {
    fun finish()
}
