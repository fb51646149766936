// Stand-ins for the library pieces HandlerExecutor names (renamed; a Play-services-style executor): a Handler on a
// looper, and a service whose lateinit dispatcher runs the tasks.
package unnamed

import android.os.Handler
import android.os.Looper
import kotlin.jvm.internal.Intrinsics

/** A Handler on looper; the byte form is R8's tag of a merged subclass. */
class LooperHandler(looper: Looper) : Handler(looper) {
    constructor(looper: Looper, @Suppress("UNUSED_PARAMETER") kind: Byte) : this(looper)
}

/** Holds the service the executor forwards to. */
class ServiceHolder {
    @JvmField var service: Any? = null
}

/** The service: its dispatcher is set once it is running. */
class ServiceRuntime {
    @JvmField var dispatcher: TaskDispatcher? = null

    companion object {
        /** The lateinit check of dispatcher. */
        @JvmStatic
        fun checkInitialized(dispatcher: Any?) {
            if (dispatcher == null) Intrinsics.throwUninitializedPropertyAccessException("dispatcher")
        }
    }
}
