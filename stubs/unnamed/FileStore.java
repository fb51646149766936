// Stand-in for okio.FileSystem (renamed): files open through the real okio.
package unnamed;

import java.io.IOException;
import okio.FileHandle;
import okio.FileSystem;
import okio.Path;

public final class FileStore {
    public FileHandle openReadOnly(Path path) throws IOException {
        return FileSystem.SYSTEM.openReadOnly(path);
    }
}
