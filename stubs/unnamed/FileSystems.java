// Stand-in for okio.FileSystem.SYSTEM and SYSTEM_TEMPORARY_DIRECTORY (renamed).
package unnamed;

import java.io.File;
import okio.Path;

public final class FileSystems {
    public static final FileStore SYSTEM = new FileStore();
    public static final Path TEMP_DIR = Path.get(new File(System.getProperty("java.io.tmpdir")));
}
