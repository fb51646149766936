// Stand-in for a renamed Compose receiver of the values collected from a FlowOwner's flow (unidentified library class).
package unnamed

interface FlowValueHandler {
    suspend fun handle(value: Any?)
}
