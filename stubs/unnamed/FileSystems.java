// Stand-in for okio.FileSystem.SYSTEM and SYSTEM_TEMPORARY_DIRECTORY (renamed).
package unnamed;

import java.io.File;

public final class FileSystems {
    public static final FileStore SYSTEM = new FileStore();
    public static final PathRef TEMP_DIR = new PathRef(new File(System.getProperty("java.io.tmpdir")));
}
