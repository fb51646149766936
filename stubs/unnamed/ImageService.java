// Stand-in for the image loader (Coil's ImageLoader, renamed): a memory cache of decoded bitmaps and a disk cache.
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.LruCache;
import java.io.File;

public final class ImageService {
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
        this.cacheRef = new Ref(new File(context.getCacheDir(), "image_cache"));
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
