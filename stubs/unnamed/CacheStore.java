// Stand-in for Coil's disk cache (renamed): cached files in one directory.
package unnamed;

import java.io.File;

public final class CacheStore {
    public final File directory;

    public CacheStore(File directory) {
        this.directory = directory;
        directory.mkdirs();
    }

    public void clearAll() {
        File[] files = directory.listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }
}
