// Stand-in for okio.FileSystem (renamed).
package unnamed;

public final class FileStore {
}
