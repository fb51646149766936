package unnamed;

import android.content.Context;

/**
 * The player parts the video cells share (PlayerPreparer calls them PlayerSources): Media3's preload-manager builder,
 * whose parts build each player, the preload manager it builds and the media source factory.
 */
public final class PlayerOptions {
    public final PreloadBuilder preloadBuilder;
    public final PreloadManager preloadManager;
    public final MediaSourceFactory mediaSourceFactory;

    public PlayerOptions(Context context) {
        this.preloadBuilder = new PreloadBuilder(context);
        this.preloadManager = preloadBuilder.build();
        // Read from the builder's supplier once, at construction. All cells then share this one
        // value.
        this.mediaSourceFactory = (MediaSourceFactory) preloadBuilder.mediaSourceFactory.get();
    }
}
