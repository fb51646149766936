// Stand-in for Media3's ExoPlayerImplInternal (renamed): the player's playback thread. It keeps the playlist the player
// hands it (message 17), prepares by reading the first item's duration with the framework's MediaMetadataRetriever
// (message 0), and answers a release (message 7) by opening the caller's signal and ending its own thread.
package unnamed;

import android.media.MediaMetadataRetriever;
import android.os.ConditionVariable;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.Process;
import java.io.IOException;
import java.util.Collections;
import java.util.List;

public final class InternalPlayer implements Handler.Callback {
    public static final int MSG_PREPARE = 0;
    public static final int MSG_RELEASE = 7;
    public static final int MSG_SET_MEDIA_SOURCES = 17;

    public final PlayerImpl player;
    public final Looper playbackLooper;
    public final MessageHandler handler;
    public boolean released;
    /** The thread made for this player when the builder gave no playback looper. */
    private final HandlerThread ownThread;
    private List<MediaSourceHolder> holders = Collections.emptyList();

    public InternalPlayer(PlayerImpl player, Looper playbackLooper) {
        this.player = player;
        if (playbackLooper == null) {
            ownThread = new HandlerThread("ExoPlayer:Playback", Process.THREAD_PRIORITY_AUDIO);
            ownThread.start();
            playbackLooper = ownThread.getLooper();
        } else {
            ownThread = null;
        }
        this.playbackLooper = playbackLooper;
        this.handler = new MessageHandler(playbackLooper, this);
    }

    @Override
    public boolean handleMessage(Message message) {
        switch (message.what) {
            case MSG_SET_MEDIA_SOURCES:
                holders = ((PlaylistUpdate) message.obj).holders;
                player.applicationHandler.post(() -> player.pendingOperationAcks--);
                return true;
            case MSG_PREPARE:
                prepare();
                return true;
            case MSG_RELEASE:
                ((ConditionVariable) message.obj).open();
                if (ownThread != null) {
                    ownThread.quitSafely();
                }
                return true;
            default:
                // Every other message, seeks and play-when-ready among them, goes unhandled here,
                // unlike ExoPlayerImplInternal.
                return false;
        }
    }

    /** Reads the duration of the item playback starts at (the playlist's first) and tells the player. */
    private void prepare() {
        // An empty playlist gives no callback here; ExoPlayer instead goes to its ended state.
        if (holders.isEmpty()) {
            return;
        }
        PlayerMediaItem item = holders.get(0).mediaSource.mediaItem;
        try (MediaMetadataRetriever retriever = new MediaMetadataRetriever()) {
            retriever.setDataSource(player.context, item.localConfiguration.uri);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            long durationMs = duration == null ? PlayerImpl.TIME_UNSET : Long.parseLong(duration);
            player.applicationHandler.post(() -> player.onPrepared(durationMs));
        } catch (RuntimeException | IOException e) {
            player.applicationHandler.post(() -> player.onSourceError(e));
        }
    }
}
