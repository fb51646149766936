// Stand-in for a renamed suspending task run after a job completes (unidentified library class).
package unnamed

interface SuspendTask {
    suspend fun execute()
}
