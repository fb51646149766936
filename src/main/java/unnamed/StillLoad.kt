package unnamed

import android.graphics.Bitmap
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

/** The loader of a video item's still: the image service, whose registered VideoFrameFetcher decodes a video's frame. */
typealias MediaLoader = ImageService

/** Told when a video item's still has loaded (error null) or failed. */
fun interface PlayerCallback {
    /**
     * error is null on success and the thrown exception on failure.
     */
    fun onStill(uri: String, error: Throwable?)
}

/** Where the screen keeps the stills it has loaded, by uri, so a cell that comes back shows its still at once. */
fun interface CacheOwner {
    /**
     * Called with the uri and its still each time a load succeeds.
     */
    fun keep(uri: String, still: Bitmap)
}

/**
 * The load behind a video cell (PlayerPreparer's channelFlow block): the item's still, a frame fitted into the cell's
 * width x height, loaded by the image service off the main thread and sent once as a Result.
 */
class LoadFlowBlock(
    @JvmField val width: Int,
    @JvmField val height: Int,
    @JvmField val loader: MediaLoader,
    @JvmField val uri: String,
    completion: Continuation<Any?>?,
) : suspend (ProducerScope<Any?>) -> Unit {
    override suspend fun invoke(scope: ProducerScope<Any?>) {
        val still = try {
            // Decoding runs on Dispatchers.IO, so the main thread never waits on the frame.
            Result.success(withContext(Dispatchers.IO) { loader.execute(uri, width, height) })
        } catch (error: Exception) {
            // Cancellation is rethrown, so a cell that goes away stops the load instead of
            // reporting it as a failure.
            if (error is CancellationException) throw error
            Result.failure(error)
        }
        // Sends exactly one value per run: the success or the failure.
        scope.send(still)
    }
}

/**
 * Takes the cell's load result into its state. A cell that holds a player (preload) drops a result its controller has
 * moved on from. A still goes to stateFlow (true: loaded) and cacheFlow (the picture), is kept by cacheOwner, and the
 * uri becomes the current one; a failure goes to errorFlow (stateFlow false). The callback hears either. resultRef
 * keeps the last result of the run. The loader, shared parts and size are the effect's own and go unused here.
 */
class LoadResultCollector(
    @JvmField val preload: Boolean,
    @JvmField val controller: PlayerController,
    @JvmField val resultRef: Ref.ObjectRef<Any?>,
    @JvmField val uri: String,
    @JvmField val callback: PlayerCallback,
    @JvmField val errorFlow: MutableValueState,
    @JvmField val stateFlow: MutableValueState,
    @JvmField val currentUrlFlow: MutableValueState,
    @JvmField val loader: MediaLoader,
    @JvmField val cacheFactory: PlayerSources,
    @JvmField val cacheFlow: MutableValueState,
    @JvmField val cacheOwner: CacheOwner,
    @JvmField val sizeFlow: MutableValueState,
    completion: Continuation<Any?>?,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // A preload cell drops a result for a uri its controller no longer holds, before any state
        // changes, resultRef included.
        if (preload && controller.mediaUrl != uri) return
        resultRef.element = value
        // Anything but a Result throws ClassCastException here.
        val result = value as Result<*>
        val error = result.exceptionOrNull()
        if (error == null) {
            // error is null here, so getOrThrow returns the Bitmap rather than throwing.
            val still = result.getOrThrow() as Bitmap
            stateFlow.value = true
            cacheFlow.value = still
            cacheOwner.keep(uri, still)
            // currentUrlFlow moves only on success, so after a failure it still names the last uri
            // that loaded.
            currentUrlFlow.value = uri
        } else {
            stateFlow.value = false
            errorFlow.value = error
        }
        // The callback is told after the states are set, on both paths.
        callback.onStill(uri, error)
    }
}
