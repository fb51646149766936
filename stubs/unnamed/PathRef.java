// Stand-in for okio.Path (renamed): a file-system path.
package unnamed;

import java.io.File;

public final class PathRef {
    public final File file;

    public PathRef(File file) {
        this.file = file;
    }

    public PathRef resolve(String child) {
        return new PathRef(new File(file, child));
    }

    public File toFile() {
        return file;
    }
}
