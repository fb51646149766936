// Stand-in for androidx.datastore.core.UncloseableOutputStream (renamed): the stream a serializer writes to.
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

/** Passes writes to the file stream but leaves closing it to DataStore, which syncs it first. */
public final class OutputSink extends OutputStream {
    public final OutputStream out;

    public OutputSink(OutputStream out) {
        this.out = out;
    }

    @Override
    public void write(int b) throws IOException {
        this.out.write(b);
    }

    @Override
    public void write(byte[] bytes, int offset, int length) throws IOException {
        this.out.write(bytes, offset, length);
    }

    @Override
    public void flush() throws IOException {
        this.out.flush();
    }

    @Override
    public void close() {
    }
}
