// Stand-in for Compose runtime's monotonicFrameClock lookup (renamed): the stand-in draws no frames, so its one
// clock ticks when asked.
package unnamed

import kotlin.coroutines.CoroutineContext

object FrameClocks {
    /**
     * Every context gets this one clock; Compose throws when a context holds no
     * MonotonicFrameClock.
     */
    @JvmStatic
    fun frameClock(@Suppress("UNUSED_PARAMETER") context: CoroutineContext): FrameClocks = this

    /** withFrameNanos: the frame is now. */
    suspend fun <R> withFrame(onFrame: (Long) -> R): R = onFrame(System.nanoTime())
}
