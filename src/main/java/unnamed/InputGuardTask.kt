/*
 * Runs a block over the input space with a 1500 ms limit, then releases the input lock unless the
 * priority is PreventUserInput.
 */
package unnamed

import androidx.compose.foundation.MutatePriority
import kotlinx.coroutines.withTimeout

class InputGuardTask(
    private val rawDisable: InputLock,
    private val space: InputSpace,
    private val mode: MutatePriority
) : suspend () -> Unit {

    override suspend fun invoke() {
        try {
            withTimeout(1500L, TimeoutBlock(space, 20))
        } finally {
            if (mode != MutatePriority.PreventUserInput) {
                rawDisable.release()
            }
        }
    }
}
