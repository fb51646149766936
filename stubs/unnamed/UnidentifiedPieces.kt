// Stand-ins for renamed library classes whose library the code does not tell; each holds only what its one user
// passes or reads (ByteNamedValue, DefaultHolder, IdGenerator, ResettableCounter, Constants, TimeTicker, ServiceState,
// ClientFactory, DelayedFutureSupplier, CallContinuation, SuspendCallWrapper, ParameterizedLambda).
package unnamed

import android.content.Context
import java.util.concurrent.Future
import java.util.concurrent.FutureTask
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture

abstract class NamedValueBase(@JvmField val name: String, @JvmField val value: Any?)

class ConfiguredValue(@JvmField val callbacks: Callbacks, @JvmField val kind: Byte)

class Callbacks {
    companion object {
        @JvmField val DEFAULT = Callbacks()
    }
}

interface IdSource

abstract class CounterBase {
    abstract fun reset()
}

class CounterFactory(@Suppress("UNUSED_PARAMETER") kind: Byte)

/** The mode and delay Constants starts from: none. */
object TimingDefaults {
    @JvmField val MODE = 0
    @JvmField val DELAY = 0L
}

interface BaseElement

interface ServiceCallback

class ContextHelper(@JvmField val context: Context)

interface Client

interface CreatedClient

interface ClientOptions

/** The Kotlin-object module whose provider DelayedFutureSupplier inlines. */
object DataModule

class SchedulerHolder(@JvmField val scheduler: ScheduledExecutorService)

/** A task that completes with result when it runs. */
class CompletingTask(result: Any?) : FutureTask<Any?>({}, result)

/** The value a task completes with when it has none to give. */
object EmptyResult {
    @JvmField val VALUE: Any = this
}

/** A scheduled task with the future of its scheduling, so either can be reached to cancel it. */
class ScheduledResult(@JvmField val task: Future<*>, @JvmField val future: ScheduledFuture<*>)

/** The owners of the suspend functions CallContinuation and SuspendCallWrapper re-enter. */
interface SuspendWorker {
    fun execute(continuation: Resumable): Any?
}

interface SuspendingCall {
    fun call(first: Long, second: Long, continuation: Resumable): Any?
}

/** The composable ParameterizedLambda restarts; the stand-in shows its text as a Text node. */
object qi2 {
    @JvmStatic
    fun c(text: String, packed: Long, fraction: Float, level: Int, modifier: UiModifier, composer: UiComposer, changed: Int) =
        composer.emit("Text", text, null, null)
}
