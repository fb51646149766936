/*
 * Runs one load of a media URL as a coroutine body. On the first call it stops early when the URL
 * is missing, when the packed size is 1 or less in either dimension, or when the URL is already
 * current; otherwise it resets progress and error state. In preload mode it builds a player for
 * the URL, unless the controller already has one for that URL, then loads the single source,
 * prepares it and installs it in the controller. Without preload it releases the controller's
 * player. It then collects a channelFlow built from the URL and size with a LoadResultCollector,
 * setting started first so that a resumed call only checks the result.
 */
package unnamed

import android.content.Context
import android.net.Uri
import androidx.media3.common.Player
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.Random
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.channelFlow

class PlayerPreparer(
    @JvmField val uri: String?,
    @JvmField val player: PlaybackProgress,
    @JvmField val preload: Boolean,
    @JvmField val controller: PlayerController,
    @JvmField val loader: MediaLoader,
    @JvmField val sizeFlow: MutableValueState,
    @JvmField val currentUrlFlow: MutableValueState,
    @JvmField val errorFlow: MutableValueState,
    @JvmField val callback: PlayerCallback,
    @JvmField val stateFlow: MutableValueState,
    @JvmField val cacheFactory: PlayerSources,
    @JvmField val cacheFlow: MutableValueState,
    @JvmField val cacheOwner: CacheOwner,
    continuation: Continuation<Any?>?
) : SuspendLambda(2, continuation), (Any?, Any?) -> Any? {

    /**
     * False on each fresh instance; set true just before collection, so a resume skips all setup.
     */
    @JvmField
    var started = false

    /**
     * Starts a new instance from create with the given continuation and runs it at once.
     */
    override fun invoke(o: Any?, o1: Any?): Any? {
        val scope = o as CoroutineScope
        return (create(o1 as Continuation<Any?>, scope) as PlayerPreparer).invokeSuspend(Unit)
    }

    /**
     * Copies every captured value into a new instance bound to vc; the scope argument is not kept.
     */
    override fun create(vc: Continuation<Any?>, o: Any?): Continuation<Any?> {
        val cacheFlow = this.cacheFlow
        val cacheOwner = this.cacheOwner
        return PlayerPreparer(
            uri,
            player,
            preload,
            controller,
            loader,
            sizeFlow,
            currentUrlFlow,
            errorFlow,
            callback,
            stateFlow,
            cacheFactory,
            cacheFlow,
            cacheOwner,
            vc
        )
    }

    override fun invokeSuspend(o: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        if (started) {
            Failure.throwOnFailure(o)
        } else {
            Failure.throwOnFailure(o)
            val uri = this.uri
            // Width is packed in the high 32 bits of the size, height in the low ones.
            if (uri == null || ((sizeFlow.value as BoxedIntSize).packedValue shr 32).toInt() <= 1
                || ((sizeFlow.value as BoxedIntSize).packedValue and 0xffffffffL).toInt() <= 1
            ) {
                // Example: a packed size with width 0 or height 1 returns here before any state
                // changes.
                return Unit
            }
            // A URL that is already current is left alone, keeping its player and its load.
            if (Intrinsics.areEqual(currentUrlFlow.value as String?, uri)) {
                return Unit
            }
            // The current URL is cleared before the new load starts.
            currentUrlFlow.value = null
            val player = this.player
            // Progress is reset to a fraction of 1 and a position of 0 ahead of the new media.
            player.fraction.value = 1.0f
            player.setPosition(0L)
            errorFlow.value = null
            val preload = this.preload
            val controller = this.controller
            if (preload) {
                // A player is rebuilt only when the URL differs from the controller's or the
                // controller holds no player; the old player is released first.
                if (!Intrinsics.areEqual(controller.mediaUrl, uri) || controller.getPlayer() == null) {
                    controller.release()
                    controller.mediaUrl = uri
                    val sources = controller.options
                    val parsedUri = Uri.parse(uri)
                    val clippingBuilder = ClippingBuilder()
                    val emptyList = Collections.EMPTY_LIST
                    val emptyImmutableList = ItemList.EMPTY
                    val liveBuilder = LiveBuilder()
                    val requestMetadata = RequestMetadata.EMPTY
                    val localConfiguration: LocalConfiguration?
                    if (parsedUri != null) {
                        localConfiguration = LocalConfiguration(
                            parsedUri,
                            null,
                            null,
                            emptyList,
                            null,
                            emptyImmutableList,
                            PlayerImpl.TIME_UNSET
                        )
                    } else {
                        localConfiguration = null
                    }
                    val mediaItem = PlayerMediaItem("", ClippingProperties(clippingBuilder), localConfiguration, LiveConfiguration(liveBuilder), MediaMetadata.EMPTY, requestMetadata)

                    // Reuse a preloaded source when there is one, else create a new one.
                    val preloadManager = sources.preloadManager
                    val holders = preloadManager.holders
                    // The lookup in the holders map is done under its lock, but the later get call
                    // is made outside it.
                    val containsKey = synchronized(holders) {
                        (holders.sources as HashMap<*, *>).containsKey(mediaItem)
                    }
                    var mediaSource: MediaSource?
                    if (!containsKey) {
                        mediaSource = null
                    } else {
                        val holder = preloadManager.holders.get(mediaItem)
                        mediaSource = holder!!.getMediaSource()
                    }
                    if (mediaSource == null) {
                        // Falls back to the factory when no preloaded source exists or its holder
                        // gives none; a null from the factory throws at !!.
                        mediaSource = sources.mediaSourceFactory.createMediaSource(mediaItem)!!
                    }

                    // Build the player from the preload manager's components.
                    val builder = sources.preloadBuilder
                    val context: Context = builder.context
                    val playerBuilder = PlayerBuilder(context)
                    val mediaSourceFactory = builder.mediaSourceFactory.get() as MediaSourceFactory?
                    Assertions.checkState(!playerBuilder.buildCalled)
                    // Each setter first checks that buildCalled is false, so all components must
                    // be set before it is marked true at the end.
                    playerBuilder.mediaSourceFactory = BuilderSupplier(mediaSourceFactory, 5.toByte())
                    val bandwidthMeter = BandwidthMeter.getSingletonInstance(builder.bandwidthMeter.value)
                    Assertions.checkState(!playerBuilder.buildCalled)
                    // The bandwidth meter must not be the missing-meter value; the guard rejects it
                    // before it is stored.
                    Assertions.checkArgument(bandwidthMeter != MissingMeter.VALUE)
                    playerBuilder.bandwidthMeter = BuilderSupplier(bandwidthMeter, 3.toByte())
                    val renderersFactory = builder.renderersFactory.get() as RenderersFactory?
                    Assertions.checkState(!playerBuilder.buildCalled)
                    playerBuilder.renderersFactory = BuilderSupplier(renderersFactory!!, 1.toByte())
                    val loadControl = builder.loadControl.get() as LoadControl?
                    Assertions.checkState(!playerBuilder.buildCalled)
                    playerBuilder.loadControl = BuilderSupplier(loadControl!!, 2.toByte())
                    val looper = builder.preloadLooper
                    Assertions.checkState(!playerBuilder.buildCalled)
                    playerBuilder.looper = looper
                    val trackSelector = TrackSelector(context)
                    Assertions.checkState(!playerBuilder.buildCalled)
                    playerBuilder.trackSelector = BuilderSupplier(trackSelector, 4.toByte())
                    Assertions.checkState(!playerBuilder.buildCalled)
                    // Marking the builder as built makes any later set on it fail its check; the
                    // player is made right after.
                    playerBuilder.buildCalled = true
                    val exoPlayer = PlayerImpl(playerBuilder)

                    // Replace the playlist with the single source.
                    exoPlayer.verifyThread()
                    val sourceList = Collections.singletonList(mediaSource)
                    exoPlayer.verifyThread()
                    exoPlayer.verifyThread()
                    exoPlayer.getCurrentWindowIndexInternal(exoPlayer.playbackInfo)
                    exoPlayer.getCurrentPosition()
                    // One more pending acknowledgement is counted for the playlist change that is
                    // sent below.
                    exoPlayer.pendingOperationAcks++
                    val holderSnapshots = exoPlayer.mediaSourceHolderSnapshots
                    // Old snapshots are cleared, so the playlist becomes just the new source.
                    holderSnapshots.clear()
                    val newHolders = ArrayList<MediaSourceHolder>()
                    // With one source, this makes one holder and one snapshot at index 0.
                    for (i in 0 until sourceList.size) {
                        val holder = MediaSourceHolder(sourceList[i] as MediaSource, exoPlayer.useLazyPreparation)
                        newHolders.add(holder)
                        holderSnapshots.add(i, MediaSourceHolderSnapshot(holder.uid, holder.mediaSource))
                    }
                    val shuffleOrder = exoPlayer.shuffleOrder
                    val size = newHolders.size
                    // A new shuffle order, seeded from the old one's random, gets the new holder
                    // count inserted.
                    exoPlayer.shuffleOrder = ShuffleOrder(Random(shuffleOrder.random.nextLong())).cloneAndInsert(size)
                    val timeline = PlaylistTimeline(holderSnapshots, exoPlayer.shuffleOrder)
                    val windowCount = timeline.windowCount()
                    if (!timeline.isEmpty() && -1 >= windowCount) {
                        throw IllegalSeekPositionException()
                    }
                    val firstWindow = timeline.getFirstWindowIndex(exoPlayer.shuffleModeEnabled)
                    // The playback info is masked to the new timeline at the first window, with an
                    // unset start time.
                    val playbackInfo = exoPlayer.maskTimelineAndPosition(
                        exoPlayer.playbackInfo,
                        timeline,
                        exoPlayer.maskWindowPositionMsOrGetPeriodPositionUs(timeline, firstWindow, PlayerImpl.TIME_UNSET)
                    )
                    var playbackState = playbackInfo.playbackState
                    // Idle stays as is; otherwise an empty timeline or a start index past the
                    // last window masks to ended, and a valid start window masks to buffering.
                    if (playbackState == Player.STATE_IDLE) {
                        playbackState = Player.STATE_IDLE
                    } else if (!timeline.isEmpty()) {
                        // When getFirstWindowIndex gives -1, the state from the masked info is
                        // kept.
                        if (firstWindow != -1) {
                            if (firstWindow < windowCount) {
                                playbackState = Player.STATE_BUFFERING
                            } else {
                                playbackState = Player.STATE_ENDED
                            }
                        }
                    } else {
                        playbackState = Player.STATE_ENDED
                    }
                    val maskedInfo = PlayerImpl.withPlaybackState(playbackInfo, playbackState)
                    val internalPlayer = exoPlayer.internalPlayer
                    val startPositionUs = Util.msToUs(PlayerImpl.TIME_UNSET)
                    val newShuffleOrder = exoPlayer.shuffleOrder
                    // The set-media-sources message hands the new holders, shuffle order and start window to the
                    // internal player; the masked state is then published to listeners right
                    // after.
                    internalPlayer.handler.obtainMessage(InternalPlayer.MSG_SET_MEDIA_SOURCES, PlaylistUpdate(newHolders, newShuffleOrder, firstWindow, startPositionUs)).sendToTarget()
                    // The period-changed flag is true only when the period uid differs and the old
                    // timeline was not empty.
                    exoPlayer.updatePlaybackInfo(
                        maskedInfo,
                        0,
                        !exoPlayer.playbackInfo.periodId.periodUid.equals(maskedInfo.periodId.periodUid) && !exoPlayer.playbackInfo.timeline.isEmpty(),
                        4,
                        exoPlayer.getCurrentPositionUsInternal(maskedInfo),
                        -1,
                        false
                    )
                    exoPlayer.setRepeatMode(1)
                    exoPlayer.prepare()
                    // Volume is full when the controller has audio focus and muted when it does
                    // not.
                    exoPlayer.setVolume(if (controller.getHasAudioFocus()) 1.0f else 0.0f)

                    // The listener is added to the player and also kept on the controller; the
                    // player is then published through playerState.
                    val playerListener = ControllerListener(controller)
                    exoPlayer.listeners.add(playerListener)
                    controller.playerListener = playerListener
                    controller.playerState.value = exoPlayer
                    // A fade job is launched only while the player is buffering, and only if none
                    // is already set.
                    if (exoPlayer.getPlaybackState() == Player.STATE_BUFFERING && controller.fadeJob == null) {
                        controller.fadeJob = Launcher.launch(
                            controller.scope,
                            null,
                            ScopeTask(controller, null, 21.toByte()),
                            3
                        )
                    }
                    controller.setAudioFocus(controller.getHasAudioFocus())
                    // When the controller is idle, the player is set to play as soon as it is
                    // ready.
                    if (controller.idle) {
                        exoPlayer.setPlayWhenReady(true)
                    }
                    // A new release job is launched for this player and replaces the stored one.
                    controller.releaseJob = Launcher.launch(
                        controller.scope,
                        null,
                        PlayerTask(exoPlayer, controller, null, 27.toByte()),
                        3
                    )
                }
            } else {
                // Without preload, any existing player is released and none is built.
                controller.release()
            }
            // Holder shared with the result collector.
            val resultRef = Ref.ObjectRef<Any?>()
            val loader = this.loader
            // Width and height are read afresh from sizeFlow's current value for the load block.
            val width = ((sizeFlow.value as BoxedIntSize).packedValue shr 32).toInt()
            val height = ((sizeFlow.value as BoxedIntSize).packedValue and 0xffffffffL).toInt()
            val loadBlock = LoadFlowBlock(width, height, loader, uri, null)
            val flow = channelFlow(loadBlock)
            // The collector receives the same flows, controller and cache objects, plus resultRef.
            val resultCollector = LoadResultCollector(
                this.preload,
                this.controller,
                resultRef,
                uri,
                callback,
                errorFlow,
                stateFlow,
                currentUrlFlow,
                this.loader,
                cacheFactory,
                cacheFlow,
                cacheOwner,
                sizeFlow,
                null
            )
            // Set before collecting, because a suspended collect resumes this method, which must
            // then skip the setup branch.
            started = true
            // Returns COROUTINE_SUSPENDED when collection suspends; otherwise, and after a resume,
            // the method returns Unit.
            if (Launcher.collect(flow, resultCollector, this) == suspended) {
                return suspended
            }
        }
        return Unit
    }
}
