// Stand-in for the image loader (Coil's ImageLoader, renamed): a memory cache of decoded bitmaps, a disk cache and the
// registered decoders (VideoFrameFetcher for videos); execute (CoilDecoding.kt) loads through them.
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.LruCache;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class ImageService {
    public final Context context;
    /** Decoder factories, asked in order (Coil's component registry). */
    public final List<AsyncDecoder.Factory> decoders = new ArrayList<>();
    /** The disk cache, made on first use. */
    public final Ref cacheRef;
    /** Decoded bitmaps, capped at an eighth of the heap in kilobytes. */
    public final LruCache<String, Bitmap> memoryCache = new LruCache<String, Bitmap>((int) (Runtime.getRuntime().maxMemory() / 1024 / 8)) {
        @Override
        protected int sizeOf(String key, Bitmap value) {
            return value.getByteCount() / 1024;
        }
    };

    public ImageService(Context context) {
        this.context = context;
        this.cacheRef = new Ref(new File(context.getCacheDir(), "image_cache"));
        // Coil's VideoFrameDecoder.Factory: a video decodes to one of its frames.
        decoders.add((source, mimeType, options) -> mimeType != null && mimeType.startsWith("video/") ? new VideoFrameFetcher(source, options) : null);
    }

    /** Coil's lazy disk-cache reference: current() is the cache once made, else null. */
    public static final class Ref {
        private final File directory;
        private CacheStore cache;

        public Ref(File directory) {
            this.directory = directory;
        }

        public synchronized CacheStore current() {
            return cache;
        }

        public synchronized CacheStore get() {
            if (cache == null) {
                cache = new CacheStore(directory);
            }
            return cache;
        }
    }
}
