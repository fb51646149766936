// Stand-in for androidx.datastore.core.CorruptionException (renamed): the stored file cannot be read.
package unnamed;

import java.io.IOException;

public final class CorruptedDataException extends IOException {
    public CorruptedDataException(String message, Throwable cause) {
        super(message, cause);
    }
}
