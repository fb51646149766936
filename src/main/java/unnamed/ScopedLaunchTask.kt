/*
 * Mode 0 finishes the captured handler and returns Unit. Any other mode runs a block in the
 * context of the first argument's scope and returns its result.
 */
package unnamed

import kotlinx.coroutines.withContext

class ScopedLaunchTask(
    private val mode: Byte,
    private val scope: Any?  // only used in mode 0
) : suspend (Any?, Any?) -> Any? {

    override suspend fun invoke(a: Any?, b: Any?): Any? {
        when (mode) {
            0.toByte() -> {
                val handler = scope as ScopeHandler
                handler.finish()
                return Unit
            }
            else -> {
                val safe = a as SafeScope
                if (safe.closed.get()) {
                    // Throws IllegalStateException before any context switch.
                    error("This scope has already been closed.")
                }
                return withContext(safe.context, ContextBlock(safe, 1))
            }
        }
    }
}
