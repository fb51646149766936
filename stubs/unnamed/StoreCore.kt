// Stand-in for androidx.datastore.core.DataStoreImpl (renamed): reads the stored data into the cache and writes transformed data back.
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext

class StoreCore(
    private val readData: suspend () -> Any?,
    private val writeData: suspend (Any?) -> Unit,
) {
    @JvmField
    val stateHolder = StoreStateCache()
    private val coordinator = UpdateRunner()
    private var version = 0

    fun updateRunner(): UpdateRunner = coordinator

    // A failed read is kept in the cache as ReadErrorState and rethrown.
    suspend fun readAndInit() {
        val value = try {
            readData()
        } catch (t: Throwable) {
            stateHolder.update(ReadErrorState(t))
            throw t
        }
        stateHolder.update(DataState(value, version))
    }

    // Callers hold updateRunner() around this, so the read-transform-write is not interleaved.
    suspend fun transformAndWrite(callerContext: CoroutineContext, transform: suspend (Any?) -> Any?): Any? {
        val state = stateHolder.current()
        val current = if (state is DataState) state.value else readData()
        val newData = withContext(callerContext) { transform(current) }
        // Unchanged data is not written again.
        if (newData != current) {
            writeData(newData)
            stateHolder.update(DataState(newData, ++version))
        }
        return newData
    }
}
