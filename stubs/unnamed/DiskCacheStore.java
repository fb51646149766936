// Stand-in for Coil's disk cache (renamed): a directory capped at a size.
package unnamed;

public final class DiskCacheStore {
    public final FileStore fileSystem;
    public final okio.Path directory;
    public final long maxSize;

    public DiskCacheStore(FileStore fileSystem, okio.Path directory, long maxSize) {
        this.fileSystem = fileSystem;
        this.directory = directory;
        this.maxSize = maxSize;
    }
}
